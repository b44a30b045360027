/*
 * A Room entity for catalogues_bean that is also parsed from the catalogue response.
 * ReadBookActivity matches chapter against the requested number and downloads the text only when
 * isFree is set.
 */
package com.teltavik.manga.page.novel.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One chapter of a book's catalogue: its number (from 1), its name and what it costs to unlock.
 */
@Entity(tableName = "catalogues_bean")
public class CataloguesBean {
    /**
     * The primary key is bookId alone: rows are unique per book, and chapter is not part of the
     * key.
     */
    @PrimaryKey
    public int bookId;
    /**
     * The chapter number used in the reader's start extra and in getZipUrl; ReadBookActivity also
     * reads this field directly.
     */
    public int chapter;
    /**
     * Read directly by downloadChapter to build the cache file name.
     */
    public String name;
    /**
     * isFree and isFreeChapter are separate flags, and only isFree decides whether the reader
     * downloads the text.
     */
    private boolean isFree;
    private boolean isChecked;
    private boolean isFreeChapter;
    private int needBonus;
    private int needCoin;
    private int needPassCard;
    private int unlockType;

    public int getChapter() {
        return chapter;
    }

    public String getName() {
        return name;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isFreeChapter() {
        return isFreeChapter;
    }

    public void setFreeChapter(boolean freeChapter) {
        isFreeChapter = freeChapter;
    }

    public int getNeedBonus() {
        return needBonus;
    }

    public void setNeedBonus(int needBonus) {
        this.needBonus = needBonus;
    }

    public int getNeedCoin() {
        return needCoin;
    }

    public void setNeedCoin(int needCoin) {
        this.needCoin = needCoin;
    }

    public int getNeedPassCard() {
        return needPassCard;
    }

    public void setNeedPassCard(int needPassCard) {
        this.needPassCard = needPassCard;
    }

    public int getUnlockType() {
        return unlockType;
    }

    public void setUnlockType(int unlockType) {
        this.unlockType = unlockType;
    }

}
