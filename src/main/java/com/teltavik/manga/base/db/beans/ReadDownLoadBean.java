/*
 * Row of table read_down_load; id 0 lets SQLite assign the autoincrement key, and isFinish is
 * stored as text.
 */
package com.teltavik.manga.base.db.beans;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "read_down_load")
public class ReadDownLoadBean {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public int bookId;
    public int chapterId;
    public String isFinish;
    public int isUser;
}
