/*
 * The presenter fetches the book tags, and the view receives the resulting list through
 * configBookTags.
 */
package com.teltavik.manga.page.author.contract;

import com.teltavik.manga.base.mvp.BasePresenter;
import com.teltavik.manga.base.mvp.BaseView;
import com.teltavik.manga.page.author.model.bean.BookTagBean;

import java.util.List;

public interface AddTagContract {
    interface AddTagPresenter extends BasePresenter {
        void getBookTags();
    }

    interface AddTagView extends BaseView<AddTagPresenter> {
        void configBookTags(List<BookTagBean> bookTags);
    }
}
