package com.teltavik.manga.page.mine.mvp;

import com.teltavik.manga.base.mvp.BasePresenter;
import com.teltavik.manga.base.mvp.BaseView;
import com.teltavik.manga.page.mine.bean.MessageBean;

import java.util.List;

/**
 * The message and notification lists of the inbox: kept in the local database, topped up from the
 * server.
 */
public interface NotificationContract {
    interface Presenter extends BasePresenter {
        /**
         * Stores what the server has that is newer than the newest stored message, then refreshes.
         */
        void requestLatestMessageList();

        void refreshMessageList();

        void loadMoreMessageList();

        /**
         * messageKeys are message ids; onDeleteMessageSuccess receives the deleted ones.
         */
        void deleteMessageList(List<Integer> messageKeys);

        /**
         * Marks every message of this list read (or unread), then refreshes.
         */
        void updateMessage(boolean read);
    }

    interface View extends BaseView<Presenter> {
        /**
         * hasNextPage tells whether loadMoreMessageList may find another page.
         */
        void onRefreshSuccess(List<MessageBean> items, boolean hasNextPage);

        void onLoadMoreSuccess(List<MessageBean> items, boolean hasNextPage);

        void onDeleteMessageSuccess(List<Integer> deletedKeys);

        void showEmptyMessageView();
    }
}
