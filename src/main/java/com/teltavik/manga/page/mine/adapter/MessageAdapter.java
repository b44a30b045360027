/*
 * Binds each MessageBean into the item_message layout and formats its millisecond time to the
 * minute. One adapter-wide flag shows or hides every row's checkbox, while the checked state comes
 * from each bean's selected field, so selection lives in the data, not in the views.
 */
package com.teltavik.manga.page.mine.adapter;

import android.widget.CheckBox;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.mine.bean.MessageBean;

/**
 * Inbox rows: title, content, time and an unread mark; in delete mode each row shows whether it is
 * selected.
 */
public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    private boolean mDeleteMode;

    public MessageAdapter() {
        super(R.layout.item_message);
    }

    public void setDeleteMode(boolean deleteMode) {
        mDeleteMode = deleteMode;
        // Rebinds every row so all checkboxes appear or hide together.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageBean item) {
        holder.setText(R.id.tvMessageTitle, item.getNotifyTitle())
                .setText(R.id.tvMessageContent, item.getNotifyContent())
                .setText(R.id.tvMessageTime, TimeUtils.millis2String(item.getNotifyTime(), "yyyy-MM-dd HH:mm"))
                .setGone(R.id.vUnread, item.isHasRead())
                .setGone(R.id.cbMessageSelect, !mDeleteMode);
        CheckBox select = holder.getView(R.id.cbMessageSelect);
        // Set on every bind because a recycled row would otherwise keep the checked state of the
        // row it showed before.
        select.setChecked(item.isSelected());
    }
}
