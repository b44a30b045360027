package com.teltavik.manga.page.novel.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;

/**
 * The reader's paints and spacings, which PageLoader lays pages out with, and the drawing of a
 * TextPage: its lines below the top margin, the progress in the bottom margin.
 */
public class PageRender {
    private static final PageRender INSTANCE = new PageRender();

    public final TextPaint mTitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final int mMarginWidth = SizeUtils.dp2px(16);
    private final int mMarginHeight = SizeUtils.dp2px(28);
    private final int mTitleLineSpacing = SizeUtils.dp2px(6);
    private final int mTitleParaSpacing = SizeUtils.dp2px(20);
    private final int mTextLineSpacing = SizeUtils.dp2px(8);
    private final int mTextParaSpacing = SizeUtils.dp2px(12);
    private final int mTitleChapterSpacing = SizeUtils.dp2px(60);

    private PageRender() {
        mTitlePaint.setTextSize(SizeUtils.sp2px(22));
        mTitlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTitlePaint.setColor(Color.BLACK);
        mTextPaint.setTextSize(SizeUtils.sp2px(18));
        mTextPaint.setColor(Color.DKGRAY);
        mTipPaint.setTextSize(SizeUtils.sp2px(12));
        mTipPaint.setColor(Color.GRAY);
    }

    public static PageRender get() {
        return INSTANCE;
    }

    public TextPaint getTitlePaint() {
        return mTitlePaint;
    }

    public TextPaint getTextPaint() {
        return mTextPaint;
    }

    public int getMarginWidth() {
        return mMarginWidth;
    }

    /**
     * The top and the bottom margin of a page; the bottom one holds the progress.
     */
    public int getMarginHeight() {
        return mMarginHeight;
    }

    public int getTitleLineSpacing() {
        return mTitleLineSpacing;
    }

    public int getTitleParaSpacing() {
        return mTitleParaSpacing;
    }

    public int getTextLineSpacing() {
        return mTextLineSpacing;
    }

    public int getTextParaSpacing() {
        return mTextParaSpacing;
    }

    public int getTitleChapterSpacing() {
        return mTitleChapterSpacing;
    }

    /**
     * The texts a page shows, top to bottom, as draw puts them on the canvas.
     */
    public String[] getPageTexts(TextPage page) {
        Context context = Utils.getApp();
        if (page.getType() == TextPage.TYPE_COPYRIGHT) {
            return new String[]{context.getString(R.string.app_name), page.getTitle(),
                    context.getString(R.string.read_copyright)};
        }
        if (page.getType() == TextPage.TYPE_LOCKED) {
            return new String[]{page.getTitle(), context.getString(R.string.read_locked),
                    context.getString(R.string.read_locked_price, page.getNeedCoin(), page.getNeedBonus())};
        }
        String[] texts = new String[page.getLines().size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = page.getLines().get(i).getText();
        }
        return texts;
    }

    public void draw(Canvas canvas, TextPage page, int width, int height) {
        canvas.drawColor(Color.rgb(0xF5, 0xF0, 0xE6));
        String[] texts = getPageTexts(page);
        if (page.getType() == TextPage.TYPE_TEXT) {
            for (int i = 0; i < texts.length; i++) {
                TextLine line = page.getLines().get(i);
                Paint paint = line.isTitle() ? mTitlePaint : mTextPaint;
                // y is the top of the line; text is drawn on its baseline
                canvas.drawText(texts[i].replace("\n", ""), mMarginWidth,
                        mMarginHeight + line.getY() - paint.ascent(), paint);
            }
            if (page.getProgress() != null) {
                canvas.drawText(page.getProgress(), width - mMarginWidth - mTipPaint.measureText(page.getProgress()),
                        height - mMarginHeight / 2f, mTipPaint);
            }
            return;
        }
        // the copyright and locked pages: their texts centred, the first one as a title
        float y = height / 3f;
        for (int i = 0; i < texts.length; i++) {
            Paint paint = i == 0 ? mTitlePaint : mTextPaint;
            canvas.drawText(texts[i], (width - paint.measureText(texts[i])) / 2f, y, paint);
            y += paint.getTextSize() * 2;
        }
    }
}
