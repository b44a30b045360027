/*
 * Holds one chapter page as a mutable bean: its type, the book and chapter it belongs to, its
 * laid-out lines with a separate count of title lines, a progress string and percent, and the
 * needCoin and needBonus counts. Every field is filled through setters after construction. A new
 * page is a text page with an empty line list.
 */
package com.teltavik.manga.page.novel.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a chapter. type 0 is a text page, 1 the locked page of a paid chapter, 2 the
 * copyright page before the first chapter.
 */
public class TextPage {
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_LOCKED = 1;
    public static final int TYPE_COPYRIGHT = 2;

    /**
     * Defaults to TYPE_TEXT, so a page whose type is never set reads back as a text page.
     */
    private int type = TYPE_TEXT;
    private int bookId;
    private int chapter;
    private String title;
    private int position;
    private int height;
    /**
     * Starts as an empty list, never null until setLines passes null. setLines stores the given
     * list object itself, and getLines returns that same object, so edits through either reference
     * show in both.
     */
    private List<TextLine> lines = new ArrayList<>();
    /**
     * Set on its own; nothing here ties it to the number of lines whose isTitle is true.
     */
    private int titleLines;
    private String progress;
    /**
     * Kept beside progress; neither value is derived from the other here.
     */
    private double percent;
    private int needCoin;
    private int needBonus;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public List<TextLine> getLines() {
        return lines;
    }

    public void setLines(List<TextLine> lines) {
        this.lines = lines;
    }

    public int getTitleLines() {
        return titleLines;
    }

    public void setTitleLines(int titleLines) {
        this.titleLines = titleLines;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public int getNeedCoin() {
        return needCoin;
    }

    public void setNeedCoin(int needCoin) {
        this.needCoin = needCoin;
    }

    public int getNeedBonus() {
        return needBonus;
    }

    public void setNeedBonus(int needBonus) {
        this.needBonus = needBonus;
    }
}
