/*
 * Fetches recommendations for a book from the core network interface and hands them to the view
 * given at construction. The request runs on RxJava's io scheduler and the result is delivered on
 * the Android main thread, so the view callback runs on the UI thread. A refused response, a null
 * data list and a network error are only logged, so the view is not called in those cases.
 */
package com.teltavik.manga.page.novel.mvp;

import android.util.Log;

import com.teltavik.manga.base.network.NetworkManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The books recommended to a reader leaving a book.
 */
public class RecommendBookPresenter implements RecommendBookContract.Presenter {
    private static final String TAG = "RecommendBookPresenter";
    private final RecommendBookContract.View mView;

    public RecommendBookPresenter(RecommendBookContract.View view) {
        mView = view;
    }

    @Override
    public void loadRecommendBook(int bookId) {
        // The id is sent as its decimal string, so 42 becomes "42".
        NetworkManager.getCoreInterface().bookQuitCommend(String.valueOf(bookId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccess() && response.getData() != null) {
                        mView.loadRecommendBookSuccess(response.getData());
                    } else {
                        Log.e(TAG, "loadRecommendBook refused: " + response.getMsg());
                    }
                }, throwable -> Log.e(TAG, "loadRecommendBook failed", throwable));
    }
}
