package com.teltavik.manga.page.mine.bean;

/**
 * An operation event shown on the inbox's Event tab.
 */
public class InboxEvent {
    private String title;
    private String description;
    private String time;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getTime() {
        return time;
    }
}
