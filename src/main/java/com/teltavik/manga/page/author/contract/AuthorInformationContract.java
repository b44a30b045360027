/*
 * Pairs an author-profile presenter for loading, registering, updating and uploading an avatar
 * image with a view that receives each result.
 */
package com.teltavik.manga.page.author.contract;

import com.teltavik.manga.base.mvp.BasePresenter;
import com.teltavik.manga.base.mvp.BaseView;
import com.teltavik.manga.page.author.model.bean.AuthorProfile;

import java.io.File;

public interface AuthorInformationContract {
    interface Presenter extends BasePresenter {
        void getAuthorProfile();
        void getAuthorRegister(String realName, String penName, int sex, String description, String avatarKey);
        /**
         * Takes the same fields as registration plus the authorId of the profile being changed.
         */
        void getAuthorUpdate(int authorId, String realName, String penName, int sex, String description, String avatarKey);
        /**
         * A File goes in, and setModifyImage later receives a String.
         */
        void getModifyImage(File imageFileName);
    }

    interface View extends BaseView<Presenter> {
        void setAuthorProfile(AuthorProfile profile);
        void setAuthorUpdate();
        void setAuthorRegister();
        void setModifyImage(String image);
    }
}
