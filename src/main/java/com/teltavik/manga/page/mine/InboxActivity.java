/*
 * Hosts a three-tab inbox (Message, Event, Notification) in a ViewPager with a MagicIndicator tab
 * strip, plus a top banner asking the user to enable notifications. Tabs 0 and 2 are
 * MessageFragment instances and tab 1 is InboxEventFragment; the right title button opens a
 * DialogInboxView menu on the message tabs to enter delete mode or mark all read. mRightClick is
 * the shared mode flag: true means the next right tap opens the menu, false means delete mode,
 * which the next right tap, a tab click or a page change leaves. Each onResume asks the presenter
 * for the notification setting, which returns through checkNotifySetting.
 */
package com.teltavik.manga.page.mine;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.adapter.CommonTabAdapter;
import com.teltavik.manga.base.adapter.TabPagerAdapter;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.utils.NotifyUtils;
import com.teltavik.manga.base.utils.UIUtil;
import com.teltavik.manga.base.widgets.DialogInboxView;
import com.teltavik.manga.kotlin.InboxEventFragment;
import com.teltavik.manga.page.mine.adapter.InboxTitleAdapter;
import com.teltavik.manga.page.mine.mvp.InboxContract;
import com.teltavik.manga.page.mine.mvp.InboxPresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class InboxActivity extends BaseMvpActivity<InboxContract.Presenter> implements InboxContract.View, CommonTabAdapter.OnTabClickListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.tabIndicator)
    MagicIndicator mTabIndicator;
    @BindView(R.id.vpViewpager)
    ViewPager mVpViewpager;
    @BindView(R.id.llLeftBack)
    LinearLayoutCompat llLeftBack;
    private TabPagerAdapter mPagerAdapter;
    /**
     * Parallel lists: index i of mTabList labels the fragment at index i of mFragmentList, and
     * these indices are the ViewPager positions the rest of the class tests (position 1 is the
     * event tab).
     */
    private List<CharSequence> mTabList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    @BindView(R.id.llRight)
    LinearLayoutCompat llRight;
    @BindView(R.id.tvRightIcon)
    AppCompatImageView tvRightIcon;
    @BindView(R.id.tvRightText)
    AppCompatTextView tvRightText;
    @BindView(R.id.tvGo)
    AppCompatTextView tvGo;
    @BindView(R.id.clTop)
    ConstraintLayout clTop;
    /**
     * Created once in initWork and reused for every right tap; dismissed and dropped in onDestroy.
     */
    private DialogInboxView mDialogEditView;
    private boolean mRightClick = true;
    /**
     * Last value given to checkNotifySetting; false until the first report, so the Go button opens
     * settings if tapped before then.
     */
    private boolean mIsOpen;

    @Override
    protected InboxContract.Presenter initPresenter() {
        return new InboxPresenter(this);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_inbox);
    }

    @Override
    protected void initWork() {
        super.initWork();
        mTabList.add("Message");
        mTabList.add("Event");
        mTabList.add("Notification");
        // The same MessageFragment class serves both list tabs, created with 1 for the Message tab
        // and 0 for the Notification tab.
        mFragmentList.add(MessageFragment.newInstance(1));
        mFragmentList.add(new InboxEventFragment());
        mFragmentList.add(MessageFragment.newInstance(0));
        // 导航
        CommonNavigator commonNavigator = new CommonNavigator(Utils.getApp());
        commonNavigator.setAdjustMode(true);  // CommonNavigator会均分
        InboxTitleAdapter commonAdapter = new InboxTitleAdapter(mTabList, this);
        commonNavigator.setAdapter(commonAdapter);
        mTabIndicator.setNavigator(commonNavigator);
        // viewpager
        mPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), mFragmentList);
        mVpViewpager.setAdapter(mPagerAdapter);
        // A limit of 3 with only 3 pages keeps every page retained while switching, since no page
        // is ever more than two away.
        mVpViewpager.setOffscreenPageLimit(mFragmentList.size());
        // Keeps the indicator's highlighted tab in step with pager swipes.
        ViewPagerHelper.bind(mTabIndicator, mVpViewpager);
        mVpViewpager.addOnPageChangeListener(this);
        mDialogEditView = new DialogInboxView(this);
        // Run once here to set up the right button for the starting page, position 0.
        initTitleListener();
    }


    private void initTitleListener() {
        // The event tab has no edit menu, so the icon is hidden there. Other tabs get the icon
        // back. No tab keeps the "Done" text.
        tvRightText.setVisibility(View.GONE);
        if (mVpViewpager.getCurrentItem() == 1) {
            tvRightIcon.setVisibility(View.GONE);
        } else {
            tvRightIcon.setVisibility(View.VISIBLE);
            tvRightIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_library_history));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.checkNotifySetting(this);
    }

    @OnClick(R.id.llLeftBack)
    public void onClickLeft(View view) {
        finish();
    }


    @OnClick(R.id.llRight)
    public void onClickRight(View view) {
        int position = mVpViewpager.getCurrentItem();
        // Either the fragment is already in delete mode (mRightClick false) or the event tab is
        // showing; both cases only reset the title button and, for a MessageFragment, leave delete
        // mode.
        if (!mRightClick || position == 1) {
            cancelDelMode();
            // the event tab holds no MessageFragment
            if (mFragmentList.get(position) instanceof MessageFragment) {
                ((MessageFragment) mFragmentList.get(position)).resetListMode(false);
            }
            return;
        }
        // Shows the menu at fixed offsets 10 and 51; the callbacks capture position, so they act
        // on the tab that was current when the menu opened and cast its fragment to
        // MessageFragment.
        mDialogEditView.setX(10).setY(51).setCallBack(new DialogInboxView.InboxMenuCallBack() {
            @Override
            public void onDeleteClick() {
                // Cleared before the empty check, so even when the list is empty and the icon
                // stays visible, the next right tap exits delete mode instead of reopening the
                // menu.
                mRightClick = false;
                ((MessageFragment) mFragmentList.get(position)).resetListMode(true);
                if (((MessageFragment) mFragmentList.get(position)).getMessageData() == 0) {
                    // Position 0 is the Message tab; only the Notification tab, position 2,
                    // reaches the else branch, since position 1 returned early above.
                    if (position == 0) {
                        UIUtil.showShortToast(getResources().getString(R.string.txt_messages_not));
                    } else {
                        UIUtil.showShortToast(getResources().getString(R.string.txt_notifications_not));
                    }
                } else {
                    // With messages present, the icon is swapped for the Done text; tapping it
                    // later takes the early-return path in onClickRight.
                    tvRightIcon.setVisibility(View.GONE);
                    tvRightText.setVisibility(View.VISIBLE);
                    tvRightText.setText(getResources().getString(R.string.app_done));
                }
            }

            @Override
            public void onReadAllClick() {
                ((MessageFragment) mFragmentList.get(position)).updateMessage(true);
            }
        }).show();
    }

    public void cancelDelMode() {
        // Restores menu mode and lets initTitleListener hide the Done text and show the icon again
        // for the current tab.
        mRightClick = true;
        initTitleListener();
    }


    @Override
    public void onTabClick(View view, int position) {
        // Delete mode is dropped for the newly selected page only; list mode is reset on that
        // page's fragment, not on the one being left.
        mRightClick = true;
        mVpViewpager.setCurrentItem(position);
        initTitleListener();
        if (mFragmentList.get(position) instanceof MessageFragment) {
            ((MessageFragment) mFragmentList.get(position)).resetListMode(false);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Runs on swipes and also when setCurrentItem from onTabClick changes the page, so a tab
        // click may apply these steps twice; repeating them gives the same result.
        mRightClick = true;
        initTitleListener();
        if (mFragmentList.get(position) instanceof MessageFragment) {
            ((MessageFragment) mFragmentList.get(position)).resetListMode(false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.llClose)
    public void onCloseClick(View view) {
        // Hides the banner only until the next checkNotifySetting, which runs on every onResume
        // and shows it again while notifications stay off.
        clTop.setVisibility(View.GONE);
    }

    @OnClick(R.id.tvGo)
    public void onGoClick(View view) {
        // Does nothing once notifications are reported enabled.
        if (!mIsOpen) {
            NotifyUtils.openNotifySetting(this, getApplicationInfo());
        }
    }

    @Override
    public void checkNotifySetting(boolean isOpen) {
        mIsOpen = isOpen;
        if (!isOpen) {
            clTop.setVisibility(View.VISIBLE);
        } else {
            clTop.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset mean the dialog is dismissed at most once and not held after
        // the activity is gone.
        if (mDialogEditView != null) {
            mDialogEditView.dismiss();
            mDialogEditView = null;
        }
    }
}
