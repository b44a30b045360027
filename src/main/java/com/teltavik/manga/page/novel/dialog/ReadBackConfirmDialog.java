/*
 * Dialog that asks whether to add the current book to the bookshelf when the reader backs out. As
 * soon as its view is built, it records in ReadBookProvider that the prompt has been shown today
 * for that book. Its two buttons only forward to an OnDialogListener set by the caller. Closing
 * the dialog after a choice is left to that listener.
 */
package com.teltavik.manga.page.novel.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.teltavik.manga.R;
import com.teltavik.manga.databinding.DialogReadBackConfirmBinding;
import com.teltavik.manga.page.main.dialog.BaseDialog;
import com.teltavik.manga.page.novel.datasource.ReadBookProvider;

/**
 * 在阅读过程中点击返回按钮（每天初次退出时），询问用户是否加入书架
 */
public class ReadBackConfirmDialog extends BaseDialog {
    private DialogReadBackConfirmBinding binding;
    /**
     * Stays -1 only if a caller passes -1. The constructor always overwrites it.
     */
    private int currentBookId = -1;
    private OnDialogListener onDialogListener;

    public ReadBackConfirmDialog(Context context, int bookId) {
        super(context);
        currentBookId = bookId;
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState, Window window) {
        // Touching outside does not close the dialog, so the user has to press one of its buttons.
        setCanceledOnTouchOutside(false);
        // Fixed 305 × 136 dp size, converted to pixels for the current screen density.
        window.setLayout(SizeUtils.dp2px(305), SizeUtils.dp2px(136));

        binding = DataBindingUtil.inflate(LayoutInflater.from(window.getContext()),
                R.layout.dialog_read_back_confirm, null, false);
        setContentView(binding.getRoot());
        initView();
        // The prompt is marked as shown once the view is created, whichever button is later
        // pressed or even if neither is.
        ReadBookProvider.get().saveTodayShowAddLibraryState(currentBookId);
    }

    private void initView() {
        // Neither click handler dismisses the dialog. A null listener makes the button do nothing.
        binding.tvNextTime.setOnClickListener(view -> {
            if (onDialogListener != null) {
                onDialogListener.onNextTime();
            }
        });

        binding.tvAdd.setOnClickListener(view -> {
            if (onDialogListener != null) {
                onDialogListener.onAdd();
            }
        });
    }

    /**
     * The listener is looked up at click time, so it can be set before or after the dialog is
     * shown.
     */
    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    public interface OnDialogListener {
        void onNextTime();

        void onAdd();
    }
}
