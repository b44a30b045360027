/*
 * Passes titles and listener unchanged to CommonTabAdapter and overrides only its selected-colour
 * hook, which resolves the colour resource through ContextCompat on each call, using the context
 * it is given.
 */
package com.teltavik.manga.page.mine.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.teltavik.manga.R;
import com.teltavik.manga.base.adapter.CommonTabAdapter;

import java.util.List;

/**
 * The inbox tabs: the selected one in the theme colour.
 */
public class InboxTitleAdapter extends CommonTabAdapter {
    public InboxTitleAdapter(List<CharSequence> titles, OnTabClickListener listener) {
        super(titles, listener);
    }

    @Override
    protected int getSelectedColor(Context context) {
        return ContextCompat.getColor(context, R.color.theme_color);
    }
}
