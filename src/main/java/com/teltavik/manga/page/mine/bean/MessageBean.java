/*
 * A Room entity for the message_bean table that is also filled from server responses and bound by
 * MessageAdapter. Two fields map to columns with other names, messageType and isSelected, so
 * queries must use those column names rather than the field names.
 */
package com.teltavik.manga.page.mine.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A notice from the server: pushMessageType 1 is a message, 0 a notification. hasRead and
 * selected are local states.
 */
@Entity(tableName = "message_bean")
public class MessageBean {
    @PrimaryKey
    private int id;
    private String notifyTitle;
    private String notifyContent;
    /**
     * In milliseconds: MessageAdapter formats it as a date, and NotificationPresenter sends the
     * newest stored value as its fetch timestamp.
     */
    private long notifyTime;
    private String link;
    private String cover;
    @ColumnInfo(name = "messageType")
    private int pushMessageType;
    /**
     * When true, the adapter hides the row's unread mark.
     */
    private boolean hasRead;
    @ColumnInfo(name = "isSelected")
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNotifyTitle() {
        return notifyTitle;
    }

    public void setNotifyTitle(String notifyTitle) {
        this.notifyTitle = notifyTitle;
    }

    public String getNotifyContent() {
        return notifyContent;
    }

    public void setNotifyContent(String notifyContent) {
        this.notifyContent = notifyContent;
    }

    public long getNotifyTime() {
        return notifyTime;
    }

    public void setNotifyTime(long notifyTime) {
        this.notifyTime = notifyTime;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getPushMessageType() {
        return pushMessageType;
    }

    public void setPushMessageType(int pushMessageType) {
        this.pushMessageType = pushMessageType;
    }

    public boolean isHasRead() {
        return hasRead;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
