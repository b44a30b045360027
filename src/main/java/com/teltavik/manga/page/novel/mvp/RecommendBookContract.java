/*
 * Pairs a presenter that loads recommended books for a book id with a view that receives the
 * resulting BookRecommendBean list.
 */
package com.teltavik.manga.page.novel.mvp;

import com.teltavik.manga.base.mvp.BasePresenter;
import com.teltavik.manga.base.mvp.BaseView;
import com.teltavik.manga.page.novel.bean.BookRecommendBean;

import java.util.List;

public interface RecommendBookContract {
    interface Presenter extends BasePresenter {
        void loadRecommendBook(int bookId);
    }

    interface View extends BaseView<Presenter> {
        void loadRecommendBookSuccess(List<BookRecommendBean> data);
    }
}
