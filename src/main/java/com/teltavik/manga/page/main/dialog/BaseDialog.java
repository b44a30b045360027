/*
 * onCreate removes the window title and then calls onCreateView with the window, where each
 * subclass sets its own content. Content must be set after requestWindowFeature, and this order of
 * calls guarantees that.
 */
package com.teltavik.manga.page.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

/**
 * A dialog without a title whose content the subclass builds in onCreateView.
 */
public abstract class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        onCreateView(savedInstanceState, getWindow());
    }

    protected abstract void onCreateView(Bundle savedInstanceState, Window window);
}
