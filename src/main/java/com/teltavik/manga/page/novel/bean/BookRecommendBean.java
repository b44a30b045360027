/*
 * Read-only holder for one recommended book. It has getters but no setters or constructor
 * arguments, so the code that reads it cannot change its values.
 */
package com.teltavik.manga.page.novel.bean;

import com.teltavik.manga.page.author.model.bean.BookTagBean;

import java.util.List;

public class BookRecommendBean {

    private Integer bookId;
    private String bookName;
    private String cover;
    private String intro;
    /**
     * Kept as a String, like score, so the value is shown as delivered and not parsed into a
     * number.
     */
    private String nowReadCount;
    private String score;
    /**
     * Numeric state code; stateName carries its display text next to it.
     */
    private Integer state;
    private String stateName;
    private List<String> types;
    private List<BookTagBean> tags;

    public Integer getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getCover() {
        return cover;
    }

    public String getIntro() {
        return intro;
    }

    public String getNowReadCount() {
        return nowReadCount;
    }

    public String getScore() {
        return score;
    }

    public Integer getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }

    public List<String> getTypes() {
        return types;
    }

    public List<BookTagBean> getTags() {
        return tags;
    }
}
