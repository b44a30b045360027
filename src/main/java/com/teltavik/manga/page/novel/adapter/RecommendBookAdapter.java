/*
 * Binds each BookRecommendBean into item_recommend_book. Tag names are joined into one line, and
 * the score and reader count are formatted together through one string resource.
 */
package com.teltavik.manga.page.novel.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.author.model.bean.BookTagBean;
import com.teltavik.manga.page.novel.bean.BookRecommendBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A recommended book: name, intro, score and readers, and its tags.
 */
public class RecommendBookAdapter extends BaseQuickAdapter<BookRecommendBean, BaseViewHolder> {
    public RecommendBookAdapter() {
        super(R.layout.item_recommend_book);
    }

    @Override
    protected void convert(BaseViewHolder holder, BookRecommendBean item) {
        List<String> tagNames = new ArrayList<>();
        // A null tag list gives an empty string, and tags A and B give "A · B".
        if (item.getTags() != null) {
            for (BookTagBean tag : item.getTags()) {
                tagNames.add(tag.getName());
            }
        }
        holder.setText(R.id.tvRecommendName, item.getBookName())
                .setText(R.id.tvRecommendIntro, item.getIntro())
                .setText(R.id.tvRecommendScore, holder.itemView.getContext().getString(
                        R.string.recommend_book_score, item.getScore(), item.getNowReadCount()))
                .setText(R.id.tvRecommendTags, TextUtils.join(" · ", tagNames));
    }
}
