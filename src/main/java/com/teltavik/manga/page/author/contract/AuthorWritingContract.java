/*
 * Pairs a presenter for the author's profile, paged book list, unread-message count, income rule
 * and email verification with a view that receives the profile, books, unread count and income
 * rule items.
 */
package com.teltavik.manga.page.author.contract;

import com.teltavik.manga.base.mvp.BasePresenter;
import com.teltavik.manga.base.mvp.BaseView;
import com.teltavik.manga.page.author.model.bean.AuthorBook;
import com.teltavik.manga.page.author.model.bean.AuthorProfile;
import com.teltavik.manga.page.mine.bean.IncomeRule;

import java.util.List;

public interface AuthorWritingContract {

    interface Presenter extends BasePresenter {
        void getAuthorProfile();
        /**
         * The list is requested one page at a time, with limit items per page.
         */
        void getAuthorBookList(int page , int limit);

        /**
         * Its result comes back as a single count through refreshNoReadMessageCount.
         */
        void getNoReadMessageCount(List<Integer> readPositionList,boolean readAll);

        void requestLatestMessageList();

        void getIncomeRule();

        void getVerifyEmail();

    }
    interface View extends BaseView<Presenter> {
        void setAuthorProfile(AuthorProfile author);
        void setAuthorList(AuthorBook authorBook);
        void refreshNoReadMessageCount(int messageCount);

        void setIncomeRule(List<IncomeRule.ItemsBean> incomeRule);


    }
}
