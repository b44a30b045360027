/*
 * Pairs a presenter that loads, deletes and lists the chapters of a book by id with a view that is
 * given the detail, the deletion and the chapter list.
 */
package com.teltavik.manga.page.author.contract;

import com.teltavik.manga.base.mvp.BasePresenter;
import com.teltavik.manga.base.mvp.BaseView;
import com.teltavik.manga.page.author.model.bean.AuthorBook;
import com.teltavik.manga.page.author.model.bean.BookChapterListBean;

public interface BookCenterContract {
    interface BookCenterPresenter extends BasePresenter {
        void getBookDetail(int bookId);

        void deleteBook(int bookId);

        void getBookChapterList(int bookId);

        /**
         * Returns the book data synchronously, unlike getBookDetail, whose result goes to
         * getBookDetailSuccess.
         */
        AuthorBook.ItemsBean getBookBean();
    }

    interface BookCenterView extends BaseView<BookCenterPresenter> {
        void getBookDetailSuccess(AuthorBook.ItemsBean itemsBean);

        void bookDeleted();

        void getBookChapterSuccess(BookChapterListBean chapterListBean);
    }
}
