/*
 * Keeps one inbox list in step with the local message table. A sync pulls newer server messages
 * into Room, while refresh and load-more read only the table. Work runs on the IO scheduler and
 * results return on the main thread, where mOffset is updated. Every subscription goes into one
 * CompositeDisposable, which detach clears. Load-more continues from mOffset: a refresh resets it
 * to the first page's size, and before any refresh it is 0.
 */
package com.teltavik.manga.page.mine.mvp;

import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.base.beans.CommonBeanWrapper;
import com.teltavik.manga.base.db.AppDatabase;
import com.teltavik.manga.base.db.dao.MessageDao;
import com.teltavik.manga.base.network.NetworkManager;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.page.mine.bean.MessageBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Lists the stored messages of one pushMessageType (1 messages, 0 notifications), newest first, in
 * pages of PAGE_SIZE; a full page means there may be more.
 */
public class NotificationPresenter implements NotificationContract.Presenter {
    private static final String TAG = "NotificationPresenter";
    /**
     * A result of exactly PAGE_SIZE rows means another page may follow; 45 stored messages load as
     * pages of 20, 20 and 5.
     */
    public static final int PAGE_SIZE = 20;
    private final NotificationContract.View mView;
    private final int mPushMessageType;
    private final MessageDao mMessageDao;
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * How many stored messages the list shows: the offset of the next page.
     */
    private int mOffset;

    public NotificationPresenter(NotificationContract.View view, int pushMessageType) {
        mView = view;
        mPushMessageType = pushMessageType;
        // Uses the application context from Utils.getApp(), not one supplied by the view.
        mMessageDao = AppDatabase.get(Utils.getApp()).messageDao();
    }

    @Override
    public void requestLatestMessageList() {
        // Whether the sync succeeds or fails, the list is then refreshed from the table, so stored
        // messages still show when the server can't be reached.
        mDisposables.add(Observable.fromCallable(this::storeLatestMessages)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> refreshMessageList(), throwable -> {
                    Log.e(TAG, "requestLatestMessageList failed", throwable);
                    refreshMessageList();
                }));
    }

    /**
     * Fetches, page by page, the messages newer than the newest stored one and stores them.
     */
    private int storeLatestMessages() {
        MessageBean last = mMessageDao.getLastMessage(mPushMessageType);
        // The timestamp stays fixed for the whole loop; only the offset passed to the server
        // advances.
        long timeStamp = last == null ? 0 : last.getNotifyTime();
        int stored = 0;
        while (true) {
            // blockingFirst waits on the IO thread. The offset is the count stored so far, so 45
            // new messages are requested at offsets 0, 20 and 40, and the short third page ends
            // the loop.
            HttpResponse<CommonBeanWrapper<MessageBean>> response = NetworkManager.getCoreInterface()
                    .notifyList(mPushMessageType, timeStamp, PAGE_SIZE, stored).blockingFirst();
            // A refused or empty-bodied page stops the sync, but the pages already stored are
            // kept.
            if (!response.isSuccess() || response.getData() == null || response.getData().getItems() == null) {
                return stored;
            }
            List<MessageBean> items = response.getData().getItems();
            mMessageDao.insertMessageData(items);
            stored += items.size();
            // If the last page is exactly full, one more request is made, and it returns fewer
            // items, possibly zero, which ends the loop.
            if (items.size() < PAGE_SIZE) {
                return stored;
            }
        }
    }

    @Override
    public void refreshMessageList() {
        mDisposables.add(Observable.fromCallable(() -> mMessageDao.getMessageList(mPushMessageType, PAGE_SIZE, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    // The offset is reset to the size of this first page, so a following load-more
                    // starts right after it.
                    mOffset = items.size();
                    // Exactly 20 stored rows also report a next page; the load-more that follows
                    // then returns an empty page.
                    mView.onRefreshSuccess(items, items.size() == PAGE_SIZE);
                    // Called after onRefreshSuccess, so the view receives the empty list first and
                    // then the empty-state call.
                    if (items.isEmpty()) {
                        mView.showEmptyMessageView();
                    }
                }, throwable -> Log.e(TAG, "refreshMessageList failed", throwable)));
    }

    @Override
    public void loadMoreMessageList() {
        // mOffset is read on the IO thread when the query runs, not at the moment
        // loadMoreMessageList is called.
        mDisposables.add(Observable.fromCallable(() -> mMessageDao.getMessageList(mPushMessageType, PAGE_SIZE, mOffset))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    // Advances by the rows actually returned, so a short or empty page leaves the
                    // offset at the end of the table.
                    mOffset += items.size();
                    mView.onLoadMoreSuccess(items, items.size() == PAGE_SIZE);
                }, throwable -> Log.e(TAG, "loadMoreMessageList failed", throwable)));
    }

    @Override
    public void deleteMessageList(List<Integer> messageKeys) {
        mDisposables.add(Observable.fromCallable(() -> {
                    // The keys are returned as given, so the view and mOffset count every
                    // requested id, whether or not a row matched it.
                    mMessageDao.deleteMessageByIds(messageKeys);
                    return messageKeys;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deleted -> {
                    // Moves the offset back so the next load-more doesn't skip rows that moved up:
                    // deleting 3 of 40 loaded rows leaves it at 37.
                    mOffset -= deleted.size();
                    mView.onDeleteMessageSuccess(deleted);
                }, throwable -> Log.e(TAG, "deleteMessageList failed", throwable)));
    }

    @Override
    public void updateMessage(boolean read) {
        // The DAO receives only the type and the flag, with no ids; once it finishes, the list
        // reloads from the first page and the offset resets.
        mDisposables.add(Observable.fromCallable(() -> mMessageDao.updateMessage(mPushMessageType, read))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> refreshMessageList(),
                        throwable -> Log.e(TAG, "updateMessage failed", throwable)));
    }

    public void detach() {
        // clear disposes pending work but leaves the container usable, so requests made after
        // detach still run.
        mDisposables.clear();
    }
}
