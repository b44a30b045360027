/*
 * Dialog shown when the reader presses back, offering a list of recommended books. When its view
 * is created it lays out the header text and a list adapter, then asks RecommendBookPresenter for
 * books related to the current one. The presenter answers through loadRecommendBookSuccess, which
 * fills the adapter. Choosing a book opens ReadBookActivity and closes the dialog. "Keep reading"
 * only closes it, and "quit" is handed to the caller's OnDialogListener. Creating the view also
 * records in ReadBookProvider that today's first back-press popup has appeared for this book.
 */
package com.teltavik.manga.page.novel.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.teltavik.manga.R;
import com.teltavik.manga.databinding.DialogRecommendBookBinding;
import com.teltavik.manga.page.main.dialog.BaseDialog;
import com.teltavik.manga.page.novel.ReadBookActivity;
import com.teltavik.manga.page.novel.adapter.RecommendBookAdapter;
import com.teltavik.manga.page.novel.bean.BookRecommendBean;
import com.teltavik.manga.page.novel.datasource.ReadBookProvider;
import com.teltavik.manga.page.novel.mvp.RecommendBookContract;
import com.teltavik.manga.page.novel.mvp.RecommendBookPresenter;

import java.util.List;
import java.util.Random;

/**
 * 在阅读中点击返回按钮，返回时同类推荐列表
 */
public class RecommendBookDialog extends BaseDialog implements RecommendBookContract.View {
    private DialogRecommendBookBinding binding;
    private RecommendBookAdapter recommendBookAdapter;
    /**
     * Set by the constructor and passed both to the presenter and to the daily flag.
     */
    private int currentBookId = -1;
    private OnDialogListener listener;

    public RecommendBookDialog(Context context, int bookId) {
        super(context);
        currentBookId = bookId;
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState, Window window) {
        setCanceledOnTouchOutside(false);
        window.setLayout(SizeUtils.dp2px(305), SizeUtils.dp2px(467));

        binding = DataBindingUtil.inflate(LayoutInflater.from(window.getContext()),
                R.layout.dialog_recommend_book, null, false);
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    private void initView() {
        // nextInt(15) yields 0 to 14, and the int addition happens before the concatenation, so
        // the text runs from "84%" to "98%". For example, 7 gives "91%".
        String percent = new Random().nextInt(15) + 84 + "%";
        String descriptions = getContext().getString(R.string.recommended_to_you_descriptions, percent);
        // The span that follows colours characters 0 to 13, which requires the formatted string to
        // be at least 13 characters long. A shorter string makes setSpan throw.
        SpannableString spannableDescriptions = new SpannableString(descriptions);
        //设置指定位置文字的前景颜色
        spannableDescriptions.setSpan(new ForegroundColorSpan(Color.parseColor("#FE582D")),
                0, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvRecommendDescriptions.setText(spannableDescriptions);

        // Quitting is delegated entirely: without a listener the button does nothing, and the
        // dialog does not dismiss itself.
        binding.tvQuit.setOnClickListener(view -> {
            if (listener != null) {
                listener.onQuit();
            }
        });
        binding.tvKeepReading.setOnClickListener(view -> {
            dismiss();
        });

        binding.recyclerRecommend.setLayoutManager(new LinearLayoutManager(getContext()));
        recommendBookAdapter = new RecommendBookAdapter();
        binding.recyclerRecommend.setAdapter(recommendBookAdapter);
        // The tapped item's id is passed to ReadBookActivity.start along with 1. The dialog is
        // then dismissed, so it does not stay above the newly opened book.
        recommendBookAdapter.setOnItemClickListener((adapter, view, position) -> {
            BookRecommendBean item = recommendBookAdapter.getItem(position);
            ReadBookActivity.start(getContext(), item.getBookId(), 1);
            dismiss();
        });
    }

    private void initData() {
        // The presenter is created per dialog and given this view, so its result comes back
        // through loadRecommendBookSuccess.
        RecommendBookPresenter presenter = new RecommendBookPresenter(this);
        presenter.loadRecommendBook(currentBookId);
        // The flag is written right after the load is requested, whether or not recommendations
        // ever arrive.
        ReadBookProvider.get().saveTodayFirstClickBackState(currentBookId);
    }

    @Override
    public void loadRecommendBookSuccess(List<BookRecommendBean> data) {
        // Replaces the adapter's contents with the delivered list.
        recommendBookAdapter.setList(data);
    }

    public void setListener(OnDialogListener listener) {
        this.listener = listener;
    }

    public interface OnDialogListener {
        void onQuit();
    }
}
