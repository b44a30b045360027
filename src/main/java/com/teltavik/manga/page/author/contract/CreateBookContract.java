/*
 * Pairs a book-creation presenter for uploading an avatar, loading genres and submitting book
 * details with a view that receives each outcome.
 */
package com.teltavik.manga.page.author.contract;

import android.content.Context;

import com.teltavik.manga.base.mvp.BasePresenter;
import com.teltavik.manga.base.mvp.BaseView;
import com.teltavik.manga.page.author.model.bean.BookGenresBean;

import java.util.List;

public interface CreateBookContract {
    interface CreateBookPresenter extends BasePresenter {

        void uploadAvatar(Context context, String fileName);

        /**
         * The showDialog flag is passed back unchanged in getBookGenresSuccess.
         */
        void getBookGenres(boolean showDialog);

        /**
         * The book is described by its bookId, names, sId, pId, intro and tag ids.
         */
        void submit(int bookId, String bookName, String englishName, int sId, int pId, String intro, List<Integer> tags, boolean showDialog);
    }

    interface CreateBookView extends BaseView<CreateBookPresenter> {
        void uploadAvatarSuccess(String avatar);

        void getBookGenresSuccess(List<BookGenresBean> bookGenresBeans, boolean showDialog);

        /**
         * The view has two submit outcomes: this one carries an id, and updateSuccess carries
         * none.
         */
        void submitSuccess(int id);

        void updateSuccess();
    }
}
