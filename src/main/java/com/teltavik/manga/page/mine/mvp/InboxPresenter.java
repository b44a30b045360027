/*
 * Answers synchronously: it calls straight back into the view on the caller's thread with
 * NotificationManagerCompat's enabled flag.
 */
package com.teltavik.manga.page.mine.mvp;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class InboxPresenter implements InboxContract.Presenter {
    private final InboxContract.View mView;

    public InboxPresenter(InboxContract.View view) {
        mView = view;
    }

    @Override
    public void checkNotifySetting(Context context) {
        mView.checkNotifySetting(NotificationManagerCompat.from(context).areNotificationsEnabled());
    }
}
