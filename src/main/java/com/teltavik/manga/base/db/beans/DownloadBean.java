/*
 * Room entity for table download_book, read and written through getters and setters on private
 * fields. bookId is the primary key, so DownloadDao's REPLACE insert of another bean with the same
 * bookId overwrites the old row instead of adding one. The setters store values as given and check
 * nothing.
 */
package com.teltavik.manga.base.db.beans;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A book in the download list: how many of its chapters are downloaded and its download state.
 */
@Entity(tableName = "download_book")
public class DownloadBean {
    @PrimaryKey
    private int bookId;
    private String cover;
    private String stateName;
    private String name;
    private int count;
    /**
     * state selects which list a book appears in, since DownloadDao's list queries filter on it.
     */
    private int state;
    private int allCount;
    /**
     * updateTime orders DownloadDao's lists newest first, so it should be refreshed whenever a
     * book's download changes.
     */
    private long updateTime;

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
