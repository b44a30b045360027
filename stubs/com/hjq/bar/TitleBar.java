/*
 * Stand-in for TitleBar (com.hjq.bar), which no registry serves.
 * A bar with a back control on the left, the title (android:title) in the middle and an empty
 * right control; taps on each go to the OnTitleBarListener.
 */
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLeftView = addBarView(context, Gravity.START | Gravity.CENTER_VERTICAL, "<");
        mTitleView = addBarView(context, Gravity.CENTER, null);
        mRightView = addBarView(context, Gravity.END | Gravity.CENTER_VERTICAL, null);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        mTitleView.setText(array.getText(0));
        array.recycle();
        mLeftView.setOnClickListener(v -> {
            if (mListener != null) mListener.onLeftClick(v);
        });
        mTitleView.setOnClickListener(v -> {
            if (mListener != null) mListener.onTitleClick(v);
        });
        mRightView.setOnClickListener(v -> {
            if (mListener != null) mListener.onRightClick(v);
        });
    }

    private TextView addBarView(Context context, int gravity, CharSequence text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 0, 24, 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public TitleBar setTitleColor(int color) {
        // This also colours the left control, while TitleBar's own setTitleColor changes only the
        // title text.
        mTitleView.setTextColor(color);
        mLeftView.setTextColor(color);
        return this;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }
}
