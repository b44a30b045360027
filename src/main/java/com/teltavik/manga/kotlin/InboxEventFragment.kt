/*
 * Shows a paged list of inbox events fetched from the core network interface. initData loads the
 * first page behind the loading view. The scroll listener asks for the next page once the list
 * cannot scroll further down, a next page exists and no request is running. offset, hasNextPage
 * and loading are shared between the listener and the response callbacks, which both run on the
 * main thread. Each row is filled through the item binding's event variable.
 */
package com.teltavik.manga.kotlin

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.teltavik.manga.R
import com.teltavik.manga.base.network.NetworkManager
import com.teltavik.manga.databinding.FragmentInboxEventBinding
import com.teltavik.manga.databinding.LayoutInboxEventItemBinding
import com.teltavik.manga.page.mine.bean.InboxEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The Event tab of the inbox: the operation events from the server, PAGE_SIZE at a time, the next
 * page loaded when the end of the list is reached.
 */
class InboxEventFragment : BaseFragment<FragmentInboxEventBinding>() {
    private val adapter = InboxEventAdapter()
    private val disposables = CompositeDisposable()
    /**
     * Count of events already fetched, used as the start index of the next page.
     */
    private var offset = 0
    private var hasNextPage = false
    /**
     * Set before each request and cleared on success or error, so the scroll listener does not
     * start a second load while one runs.
     */
    private var loading = false

    override fun setLayoutRes(): Int {
        return R.layout.fragment_inbox_event
    }

    override fun initView() {
        mBinding.recyclerEvent.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerEvent.adapter = adapter
        mBinding.recyclerEvent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1) && hasNextPage && !loading) {
                    loadEvents(false)
                }
            }
        })
    }

    override fun initData() {
        loadEvents(true)
    }

    /**
     * refresh: the first page, behind the loading view; otherwise the page after those shown.
     */
    private fun loadEvents(refresh: Boolean) {
        loading = true
        // A refresh restarts at 0. After 20 events are shown, a load-more asks for start 20.
        val start = if (refresh) 0 else offset
        if (refresh) {
            showLoadingView()
        }
        disposables.add(NetworkManager.getCoreInterface().getEventList(PAGE_SIZE, start)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    loading = false
                    val events = response.data?.list
                    // A failed response or a missing list shows the error view, and its retry
                    // repeats the same kind of call, refresh or load-more.
                    if (!response.isSuccess || events == null) {
                        showNetErrorView { loadEvents(refresh) }
                        return@subscribe
                    }
                    hideLoadingView()
                    if (refresh) adapter.setList(events) else adapter.addData(events)
                    // Start 10 with 10 events gives offset 20 and hasNextPage true; start 10 with
                    // 7 events gives 17 and false.
                    offset = start + events.size
                    hasNextPage = events.size == PAGE_SIZE
                    // Checks all held rows, so the empty view appears only when nothing is listed,
                    // such as after a refresh that returns an empty list.
                    if (adapter.data.isEmpty()) {
                        showEmptyView()
                    }
                }, {
                    loading = false
                    showNetErrorView { loadEvents(refresh) }
                }))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes pending subscriptions, so no response callback runs against the destroyed
        // view.
        disposables.clear()
    }

    private class InboxEventAdapter :
            BaseQuickAdapter<InboxEvent, BaseDataBindingHolder<LayoutInboxEventItemBinding>>(R.layout.layout_inbox_event_item) {
        override fun convert(holder: BaseDataBindingHolder<LayoutInboxEventItemBinding>, item: InboxEvent) {
            // Applies the text at once instead of on the next frame, so a recycled row does not
            // briefly show the previous event.
            holder.dataBinding?.event = item
            holder.dataBinding?.executePendingBindings()
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
