package com.teltavik.manga.page.novel.bean;

/**
 * Where a chapter's zipped text can be downloaded.
 */
public class ZipUrlBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
