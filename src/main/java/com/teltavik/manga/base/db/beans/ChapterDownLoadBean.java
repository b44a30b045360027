/*
 * Room maps each public field to a column of table chapter; leaving id at 0 lets SQLite assign the
 * next autoincrement key on insert.
 */
package com.teltavik.manga.base.db.beans;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A downloaded chapter file of a book.
 */
@Entity(tableName = "chapter")
public class ChapterDownLoadBean {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public int bookId;
    public String url;
    public String unzipCode;
    public int chapter;
    public String name;
    public long crc;
}
