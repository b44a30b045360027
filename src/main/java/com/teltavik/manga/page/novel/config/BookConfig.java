package com.teltavik.manga.page.novel.config;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.base.utils.SpUtils;

/**
 * The reader's settings, kept in the app's preferences.
 */
public class BookConfig {
    public static final String KEY_PAGE_MODE = "pageMode";
    /**
     * Page turning, the default; 2 is scrolling.
     */
    public static final int PAGE_MODE_TURN = 1;
    private static final BookConfig INSTANCE = new BookConfig();

    private BookConfig() {
    }

    public static BookConfig get() {
        return INSTANCE;
    }

    public int getPageMode() {
        return SpUtils.getInt(Utils.getApp(), KEY_PAGE_MODE, PAGE_MODE_TURN);
    }
}
