/*
 * Process-wide singleton that records, per book and per calendar day, whether the recommendation
 * popup and the add-to-bookshelf popup have already appeared when the reader leaves a book. Each
 * flag lives in SPUtils under a key built from the book id, a fixed suffix and today's date. A
 * read returns true while no entry exists for today. A save writes false. The date is part of the
 * key, so the next day reads an absent key and gets true again.
 */
package com.teltavik.manga.page.novel.datasource;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;

public class ReadBookProvider {
    private static final String TAG = "ReadBookProvider";
    private static final ReadBookProvider INSTANCE = new ReadBookProvider();

    public static ReadBookProvider get() {
        return INSTANCE;
    }

    private final String SP_KEY_TODAY_FIRST_BACK = "todayFirstBack";
    private final String SP_KEY_TODAY_SHOW_ADD_LIBRARY = "showAddLibrary";

    private ReadBookProvider() {
    }

    /**
     * 阅读页面按“返回”按钮，每天点击的第一次“返回”，会有推荐书籍弹窗。
     */
    public void saveTodayFirstClickBackState(int bookId) {
        // The key is the id, the suffix and the date joined with no separator. Book 42 gives
        // "42todayFirstBack" followed by the current yyyy-MM-dd date.
        SPUtils.getInstance().put(bookId + SP_KEY_TODAY_FIRST_BACK + currentDate(), false);
        Log.d(TAG, "changeBookShowRecommend() called with: bookId = [" + bookId + "]");
    }

    /**
     * 判断一本书当天首次是否“返回”过，返回false时代表已经”返回“过，不再弹推荐书籍弹窗。
     */
    public Boolean isTodayFirstClickBack(int bookId) {
        // The default of true covers both a book that was never opened and a date with no entry
        // yet.
        boolean isShow = SPUtils.getInstance().getBoolean(bookId +  SP_KEY_TODAY_FIRST_BACK +currentDate(), true);
        Log.d(TAG, "isShowBookRecommend: " + bookId + " " + isShow);
        return isShow;
    }

    /**
     * 阅读页面每天点击的第一次“返回”，会有加入书架弹窗，记录当天已弹出过。
     */
    public void saveTodayShowAddLibraryState(int bookId) {
        SPUtils.getInstance().put(bookId +  SP_KEY_TODAY_SHOW_ADD_LIBRARY + currentDate(), false);
        Log.d(TAG, "saveTodayShowAddLibraryState() called with: bookId = [" + bookId + "]");
    }

    /**
     * 判断一本书当天是否还未弹过加入书架弹窗，返回false时代表已经弹过，不再弹加入书架弹窗。
     */
    public Boolean isTodayShowAddLibrary(int bookId) {
        boolean isShow = SPUtils.getInstance().getBoolean(bookId +  SP_KEY_TODAY_SHOW_ADD_LIBRARY +currentDate(), true);
        Log.d(TAG, "isTodayShowAddLibrary: " + bookId + " " + isShow);
        return isShow;
    }

    /**
     * The day boundary follows the device clock. A key saved just before midnight no longer
     * matches after it.
     */
    private String currentDate(){
        return TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
    }
}
