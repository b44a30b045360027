/*
 * Holds one TextPage and has PageRender's shared instance draw it at the view's current width and
 * height on each draw pass. Setting a page calls invalidate, so the new page appears on the next
 * pass. With no page, only the default View drawing runs.
 */
package com.teltavik.manga.page.novel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.teltavik.manga.page.novel.model.PageRender;
import com.teltavik.manga.page.novel.model.TextPage;

/**
 * Shows one TextPage, drawn by PageRender.
 */
public class BookPageView extends View {
    private TextPage mPage;

    public BookPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextPage getPage() {
        return mPage;
    }

    public void setPage(TextPage page) {
        mPage = page;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPage != null) {
            PageRender.get().draw(canvas, mPage, getWidth(), getHeight());
        }
    }
}
