package com.teltavik.manga.page.novel.model;

/**
 * One laid-out line of a page: its text and its top y on the page.
 */
public class TextLine {
    private final String text;
    private final float y;
    private final boolean isTitle;

    public TextLine(String text, float y) {
        this(text, y, false);
    }

    public TextLine(String text, float y, boolean isTitle) {
        this.text = text;
        this.y = y;
        this.isTitle = isTitle;
    }

    public String getText() {
        return text;
    }

    public float getY() {
        return y;
    }

    public boolean isTitle() {
        return isTitle;
    }
}
