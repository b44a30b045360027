/*
 * setX, setY and setCallBack are chained before show. The offsets are read only inside show, so
 * changing them later takes effect at the next show. Any tap outside the popup closes it without
 * calling the callback.
 */
package com.teltavik.manga.base.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.SizeUtils;
import com.teltavik.manga.R;

/**
 * The inbox's edit menu: a small popup at the top right, x and y dp from the corner, with two
 * choices, delete (onDeleteClick) and mark all as read (onReadAllClick).
 */
public class DialogInboxView extends Dialog {
    private int mX;
    private int mY;
    private InboxMenuCallBack mCallBack;

    public DialogInboxView(Context context) {
        super(context);
        // requestWindowFeature has to come before setContentView, because Android rejects it once
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_inbox_view);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tvInboxDelete).setOnClickListener(v -> {
            // Each choice closes the menu first and then notifies the callback; with no callback
            // set, a tap only closes the menu.
            dismiss();
            if (mCallBack != null) {
                mCallBack.onDeleteClick();
            }
        });
        findViewById(R.id.tvInboxReadAll).setOnClickListener(v -> {
            dismiss();
            if (mCallBack != null) {
                mCallBack.onReadAllClick();
            }
        });
    }

    public DialogInboxView setX(int x) {
        mX = x;
        return this;
    }

    public DialogInboxView setY(int y) {
        mY = y;
        return this;
    }

    public DialogInboxView setCallBack(InboxMenuCallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets only the layout's own drawing show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // With TOP and END gravity, x counts inward from the right edge and y down from the
            // top; x 12 puts the popup SizeUtils.dp2px(12) pixels from the right.
            window.setGravity(Gravity.TOP | Gravity.END);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = SizeUtils.dp2px(mX);
            params.y = SizeUtils.dp2px(mY);
            // A dimAmount of 0 leaves the screen behind the popup undimmed.
            params.dimAmount = 0f;
            window.setAttributes(params);
        }
        super.show();
    }

    public interface InboxMenuCallBack {
        void onDeleteClick();

        void onReadAllClick();
    }
}
