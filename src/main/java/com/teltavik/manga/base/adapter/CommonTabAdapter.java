/*
 * Feeds a MagicIndicator common navigator. The navigator asks getCount for the number of tabs and
 * getTitleView for one SimplePagerTitleView per index. Each title is grey when idle and takes
 * getSelectedColor when selected. Titles and listener are fixed at construction, so changing the
 * tabs means building a new adapter.
 */
package com.teltavik.manga.base.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.teltavik.manga.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * One title per tab; tapping a title is passed to the OnTabClickListener with its position.
 */
public class CommonTabAdapter extends CommonNavigatorAdapter {
    private final List<CharSequence> mTitles;
    private final OnTabClickListener mListener;

    public CommonTabAdapter(List<CharSequence> titles, OnTabClickListener listener) {
        mTitles = titles;
        mListener = listener;
    }

    @Override
    public int getCount() {
        // A null title list counts as zero tabs instead of throwing.
        return mTitles == null ? 0 : mTitles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        // index must lie within mTitles; the navigator asks only for indexes below getCount.
        titleView.setText(mTitles.get(index));
        titleView.setNormalColor(ContextCompat.getColor(context, R.color.text_grey));
        titleView.setSelectedColor(getSelectedColor(context));
        // The lambda captures its own index, so each title reports its own position; with a null
        // listener a tap does nothing.
        titleView.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onTabClick(view, index);
            }
        });
        return titleView;
    }

    /**
     * A subclass overrides this to change the highlight colour; by default it is text_black.
     */
    protected int getSelectedColor(Context context) {
        return ContextCompat.getColor(context, R.color.text_black);
    }

    public interface OnTabClickListener {
        void onTabClick(View view, int position);
    }
}
