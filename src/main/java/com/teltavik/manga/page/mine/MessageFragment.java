/*
 * Lists push messages of one type and lets the user select and delete them. onViewCreated reads
 * the type from the arguments, wires the views and creates a NotificationPresenter, which loads
 * the first page and reports back through the NotificationContract.View callbacks. The scroll
 * listener asks for more pages while mHasNextPage is true and mLoading is false, and
 * onLoadMoreSuccess clears mLoading. In delete mode, held in mDeleteMode, row taps toggle
 * selection and deleteSelected sends the selected ids. onDeleteMessageSuccess then removes those
 * rows from the adapter's list.
 */
package com.teltavik.manga.page.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.page.mine.adapter.MessageAdapter;
import com.teltavik.manga.page.mine.bean.MessageBean;
import com.teltavik.manga.page.mine.mvp.NotificationContract;
import com.teltavik.manga.page.mine.mvp.NotificationPresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The Message (pushMessageType 1) or Notification (0) tab of the inbox. In delete mode rows are
 * selected by tapping them and the delete action removes the selected ones.
 */
public class MessageFragment extends Fragment implements NotificationContract.View {
    private static final String ARG_PUSH_MESSAGE_TYPE = "pushMessageType";
    private final MessageAdapter mAdapter = new MessageAdapter();
    private NotificationPresenter mPresenter;
    private TextView mTvEmpty;
    private TextView mTvDelete;
    private boolean mDeleteMode;
    private boolean mHasNextPage;
    private boolean mLoading;

    /**
     * The type goes into the arguments, so it survives fragment re-creation. onViewCreated reads
     * it with requireArguments, which throws if the fragment was built without arguments.
     */
    public static MessageFragment newInstance(int pushMessageType) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PUSH_MESSAGE_TYPE, pushMessageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int pushMessageType = requireArguments().getInt(ARG_PUSH_MESSAGE_TYPE);
        mTvEmpty = view.findViewById(R.id.tvMessageEmpty);
        // Type 1 gets the empty text for messages, and any other value gets the text for
        // notifications.
        mTvEmpty.setText(pushMessageType == 1
                ? R.string.txt_messages_not : R.string.txt_notifications_not);
        mTvDelete = view.findViewById(R.id.tvMessageDelete);
        mTvDelete.setOnClickListener(v -> deleteSelected());
        RecyclerView recyclerView = view.findViewById(R.id.rvMessage);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // the end of the list is in view: load the next stored page
                if (!rv.canScrollVertically(1) && mHasNextPage && !mLoading) {
                    // Set here rather than in the presenter, and cleared by onLoadMoreSuccess.
                    mLoading = true;
                    mPresenter.loadMoreMessageList();
                }
            }
        });
        // Taps do nothing outside delete mode. In delete mode each tap flips that row's selection
        // and redraws only that row.
        mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            if (mDeleteMode) {
                MessageBean item = mAdapter.getItem(position);
                item.setSelected(!item.isSelected());
                mAdapter.notifyItemChanged(position);
            }
        });
        // The presenter is created last, after every view and listener that its callbacks use is
        // in place.
        mPresenter = new NotificationPresenter(this, pushMessageType);
        mPresenter.requestLatestMessageList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ties the presenter to the view's lifetime. The next onViewCreated builds a new one.
        mPresenter.detach();
    }

    /**
     * true: rows become selectable and the delete action shows; false: back to the plain list.
     */
    public void resetListMode(boolean deleteMode) {
        mDeleteMode = deleteMode;
        // Leaving delete mode clears every selection, so the next time delete mode starts no row
        // is selected.
        if (!deleteMode) {
            for (MessageBean item : mAdapter.getData()) {
                item.setSelected(false);
            }
        }
        mAdapter.setDeleteMode(deleteMode);
        // mTvDelete is null before onViewCreated, so an earlier call skips this step. The delete
        // action shows only in delete mode with at least one message.
        if (mTvDelete != null) {
            mTvDelete.setVisibility(deleteMode && getMessageData() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * How many messages the list holds.
     */
    public int getMessageData() {
        return mAdapter.getData().size();
    }

    public void updateMessage(boolean read) {
        mPresenter.updateMessage(read);
    }

    private void deleteSelected() {
        List<Integer> ids = new ArrayList<>();
        for (MessageBean item : mAdapter.getData()) {
            if (item.isSelected()) {
                ids.add(item.getId());
            }
        }
        // With nothing selected, no request is made.
        if (!ids.isEmpty()) {
            mPresenter.deleteMessageList(ids);
        }
    }

    @Override
    public void onRefreshSuccess(List<MessageBean> items, boolean hasNextPage) {
        mHasNextPage = hasNextPage;
        mAdapter.setList(items);
        mTvEmpty.setVisibility(View.GONE);
        // Reapplying the current mode brings the new rows and the delete action into line with
        // mDeleteMode.
        resetListMode(mDeleteMode);
    }

    @Override
    public void onLoadMoreSuccess(List<MessageBean> items, boolean hasNextPage) {
        mLoading = false;
        mHasNextPage = hasNextPage;
        mAdapter.addData(items);
    }

    @Override
    public void onDeleteMessageSuccess(List<Integer> deletedKeys) {
        // Removing through the iterator edits the adapter's own list in place without a
        // ConcurrentModificationException. For example, deleted ids [3, 5] drop the rows with ids
        // 3 and 5 and keep the rest.
        Iterator<MessageBean> iterator = mAdapter.getData().iterator();
        while (iterator.hasNext()) {
            if (deletedKeys.contains(iterator.next().getId())) {
                iterator.remove();
            }
        }
        // A full refresh, because the removed rows can sit at scattered positions.
        mAdapter.notifyDataSetChanged();
        if (getMessageData() == 0) {
            showEmptyMessageView();
        }
        // When every row is gone the count is 0, so this call also hides the delete action.
        resetListMode(mDeleteMode);
    }

    @Override
    public void showEmptyMessageView() {
        mTvEmpty.setVisibility(View.VISIBLE);
    }
}
