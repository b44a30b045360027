/*
 * Pairs a chapter-editing presenter (save draft, delete, load, submit) with a view that is told of
 * saves and deletions and receives loaded chapter content.
 */
package com.teltavik.manga.page.author.contract;

import com.teltavik.manga.base.mvp.BasePresenter;
import com.teltavik.manga.base.mvp.BaseView;
import com.teltavik.manga.page.author.model.bean.BookChapterBean;

public interface AddChapterContract {
    interface AddChapterPresenter extends BasePresenter {
        void saveDraft(String bookName, String chapterName);

        /**
         * The ids here are Strings, while getChapterContent takes ints.
         */
        void delete(String bookId, String chapterId);

        void getChapterContent(int bookId, int chapterId);

        /**
         * A synchronous getter for the chapter data, distinct from the int overload that starts a
         * load.
         */
        BookChapterBean getChapterContent();

        void submit(String cId, String cName);
    }

    interface AddChapterView extends BaseView<AddChapterPresenter> {
        void saveSuccess();

        void deleteSuccess();

        void configChapterContent(BookChapterBean bookChapterBean);
    }
}
