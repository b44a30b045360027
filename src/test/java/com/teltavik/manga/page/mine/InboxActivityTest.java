/*
 * Robolectric tests of InboxActivity, a three-tab inbox (Message, Event, Notification) shown in a
 * ViewPager of message lists. A right-side icon opens a DialogInboxView menu that enters delete
 * mode or marks all messages read, and a banner offers the notification settings while
 * notifications are off. The helpers find each tab's page through the pager's FragmentPagerAdapter
 * and lay RecyclerViews out at a fixed size so rows exist. They also tap views and then idle the
 * main looper, and read unread counts from Room on a single background thread. Lists load
 * asynchronously, so the tests wait on conditions with TestBackend.waitFor.
 */
package com.teltavik.manga.page.mine;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.teltavik.manga.R;
import com.teltavik.manga.TestBackend;
import com.teltavik.manga.base.db.AppDatabase;
import com.teltavik.manga.base.widgets.DialogInboxView;
import com.teltavik.manga.page.mine.adapter.MessageAdapter;
import com.teltavik.manga.page.mine.bean.MessageBean;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class InboxActivityTest {
    /**
     * Shared by all tests. unread() submits its Room queries here and blocks on the result.
     */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.restart();
    }

    @Test
    public void tabsListMessagesPageByPageAndNotifications() throws Exception {
        InboxActivity a = start().get();
        String[] titles = {"Message", "Event", "Notification"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], title(a, i).getText().toString());
        }
        RecyclerView rv = messages(a);
        // Scrolling far past the end requests the next page, which adds 5 rows to the first 20.
        rv.scrollBy(0, 100000);
        TestBackend.waitFor(() -> count(rv) == 25);
        for (int i = 0; i < 25; i++) { // all type 1, newest first
            assertEquals(1, item(rv, i).getPushMessageType());
            // notifyTime must fall strictly from row to row, so two messages with the same time
            // would fail this check.
            assertTrue(i == 0 || item(rv, i - 1).getNotifyTime() > item(rv, i).getNotifyTime());
        }
        TestBackend.waitFor(() -> count(list(a, 2)) == 3);
        String requests = backend.requests().toString();
        // The Message tab queries pushMessageType=1 and the Notification tab queries
        // pushMessageType=0. unread(1) and unread(0) in the other tests count those same types.
        assertTrue(requests.contains("list?pushMessageType=1") && requests.contains("list?pushMessageType=0"));
    }

    @Test
    public void deleteModeDeletesSelectedRowsForGood() throws Exception {
        ActivityController<InboxActivity> c = start();
        InboxActivity a = c.get();
        RecyclerView rv = messages(a);
        // Entering delete mode swaps the right icon for a "Done" text and shows the page's delete
        // button.
        menu(a, R.id.tvInboxDelete);
        TextView right = a.findViewById(R.id.tvRightText);
        assertEquals(VISIBLE, right.getVisibility());
        assertEquals(a.getString(R.string.app_done), right.getText().toString());
        View delete = page(a, 0).findViewById(R.id.tvMessageDelete);
        assertEquals(VISIBLE, delete.getVisibility());
        // not the newest: the app fetches only messages newer than the newest stored one
        List<Integer> ids = List.of(item(rv, 1).getId(), item(rv, 2).getId());
        row(rv, 1).performClick();
        row(rv, 2).performClick();
        // Deleting the two selected rows leaves 18 of the 20.
        delete.performClick();
        TestBackend.waitFor(() -> count(rv) == 18);
        assertFalse(hasAny(rv, ids));
        // The deleted ids must also be missing from a fresh activity, so the deletion has to reach
        // storage and not just the adapter.
        c.pause().stop().destroy();

        assertFalse(hasAny(messages(start().get()), ids));
    }

    @Test
    public void rightTapAndTabChangeLeaveDeleteMode() throws Exception {
        InboxActivity a = start().get();
        RecyclerView rv = messages(a);
        View icon = a.findViewById(R.id.tvRightIcon);
        View text = a.findViewById(R.id.tvRightText);
        View delete = page(a, 0).findViewById(R.id.tvMessageDelete);
        menu(a, R.id.tvInboxDelete);
        row(rv, 1).performClick();
        // Tapping the right side in delete mode leaves it: the icon returns, "Done" and the delete
        // button hide, and the selection is cleared.
        tap(a, R.id.llRight);
        assertEquals(VISIBLE, icon.getVisibility());
        assertEquals(GONE, text.getVisibility());
        assertEquals(GONE, delete.getVisibility());
        assertFalse(item(rv, 1).isSelected());

        menu(a, R.id.tvInboxDelete);
        title(a, 1).performClick();
        // the Event tab: no menu, no icon, no "Done"
        assertEquals(GONE, text.getVisibility());
        assertEquals(GONE, icon.getVisibility());
        // On the Event tab, tapping the right side opens no new menu, so the latest dialog is
        // still the dismissed earlier one.
        tap(a, R.id.llRight);
        assertEquals(GONE, icon.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        title(a, 0).performClick();
        // Changing tabs has already left delete mode, so back on the Message tab the right tap
        // opens the menu again.
        assertEquals(GONE, delete.getVisibility());
        tap(a, R.id.llRight);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** As after a rotation: the menu must act on the pages the fragment manager restored. */
    @Test
    public void menuActsOnTheShownListAfterRecreation() throws Exception {
        ActivityController<InboxActivity> c = start();
        // The fragment is looked up both before and after recreate(), so the waits cover the
        // original page and the restored one.
        TestBackend.waitFor(() -> shownMessages(c.get()) == 20);
        InboxActivity a = c.recreate().get();
        TestBackend.waitFor(() -> shownMessages(a) == 20);
        menu(a, R.id.tvInboxReadAll);
        TestBackend.waitFor(() -> unread(1) == 0);
    }

    @Test
    public void markAllReadClearsUnreadOfThatTypeOnly() throws Exception {
        InboxActivity a = start().get();
        RecyclerView rv = messages(a);
        // The notification tab is loaded first so that its 3 unread messages are stored before the
        // Message tab is marked read.
        TestBackend.waitFor(() -> count(list(a, 2)) == 3);
        assertEquals(VISIBLE, row(rv, 0).findViewById(R.id.vUnread).getVisibility());
        menu(a, R.id.tvInboxReadAll);
        TestBackend.waitFor(() -> unread(1) == 0 && allRead(rv));
        // Marking all read on the Message tab leaves the 3 unread notifications untouched.
        assertEquals(3, unread(0));
    }

    @Test
    public void deleteWithEmptyListOnlyToasts() throws Exception {
        // With the backend failing, the Message list stays empty and shows its empty view.
        backend.setFailing(true);
        InboxActivity a = start().get();
        View empty = page(a, 0).findViewById(R.id.tvMessageEmpty);
        TestBackend.waitFor(() -> empty.getVisibility() == VISIBLE);
        menu(a, R.id.tvInboxDelete);
        // Delete mode is not entered on an empty list: a toast shows, the icon stays and the
        // delete button stays hidden.
        assertEquals("No messages yet", ShadowToast.getTextOfLatestToast());
        assertEquals(VISIBLE, a.findViewById(R.id.tvRightIcon).getVisibility());
        assertEquals(GONE, page(a, 0).findViewById(R.id.tvMessageDelete).getVisibility());
    }

    @Test
    public void bannerFollowsNotificationSettingOnEachResume() {
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        shadowOf(nm).setNotificationsEnabled(false);
        ActivityController<InboxActivity> c = start();
        InboxActivity a = c.get();
        View banner = a.findViewById(R.id.clTop);
        assertEquals(VISIBLE, banner.getVisibility());
        tap(a, R.id.llClose);
        assertEquals(GONE, banner.getVisibility());
        // The banner is visible again after a pause and resume, so closing it hides it only until
        // the next resume.
        c.pause().resume();
        assertEquals(VISIBLE, banner.getVisibility());
        tap(a, R.id.tvGo);
        // tvGo opens this app's notification settings page, naming the package in
        // EXTRA_APP_PACKAGE.
        var started = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.getAction());
        assertEquals(a.getPackageName(), started.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        shadowOf(nm).setNotificationsEnabled(true);
        c.pause().resume();
        assertEquals(GONE, banner.getVisibility());
    }

    private static ActivityController<InboxActivity> start() {
        // setup() takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(InboxActivity.class).setup();
    }

    /** The Message tab's list, once its first page is shown. */
    private static RecyclerView messages(InboxActivity a) throws InterruptedException {
        RecyclerView rv = list(a, 0);
        TestBackend.waitFor(() -> count(rv) == 20);
        return rv;
    }

    private static TextView title(InboxActivity a, int i) {
        MagicIndicator tabs = a.findViewById(R.id.tabIndicator);
        // The tab indicator's navigator is a CommonNavigator, whose title view at index i is the
        // tab title.
        return (TextView) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(i);
    }

    private static View page(InboxActivity a, int position) {
        // Pending fragment work runs before the view is read, because requireView throws if the
        // fragment has no view yet.
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.vpViewpager)).getAdapter())
                .getItem(position).requireView();
    }

    private static int shownMessages(InboxActivity a) {
        MessageFragment f = (MessageFragment) a.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vpViewpager + ":0");
        return f == null ? -1 : f.getMessageData();
    }

    private static RecyclerView list(InboxActivity a, int position) {
        return page(a, position).findViewById(R.id.rvMessage);
    }

    /** Lays the list out (shorter than a page of rows) and counts its rows. */
    private static int count(RecyclerView rv) {
        // Laying out at 1080x600 creates the visible rows' view holders, which row() and allRead()
        // need. The count itself is the adapter's item count, not the number of laid-out rows.
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(600, EXACTLY));
        rv.layout(0, 0, 1080, 600);
        return rv.getAdapter().getItemCount();
    }

    private static View row(RecyclerView rv, int position) {
        count(rv);
        // The lookup returns null for a position that has not been laid out, so the position must
        // fall within the rows that fit in 600 px.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static MessageBean item(RecyclerView rv, int position) {
        return ((MessageAdapter) rv.getAdapter()).getItem(position);
    }

    private static boolean hasAny(RecyclerView rv, List<Integer> ids) {
        return ((MessageAdapter) rv.getAdapter()).getData().stream().anyMatch(m -> ids.contains(m.getId()));
    }

    private static boolean allRead(RecyclerView rv) {
        // Starts false when the list is empty, so an empty list never counts as all read. The
        // check then covers only the attached rows.
        boolean read = count(rv) > 0;
        for (int i = 0; i < rv.getChildCount(); i++) {
            read &= rv.getChildAt(i).findViewById(R.id.vUnread).getVisibility() == GONE;
        }
        return read;
    }

    /** ButterKnife drops clicks until the looper has run after the last one (static flag). */
    private static void tap(InboxActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The right icon, then a choice of the popup menu. */
    private static void menu(InboxActivity a, int choice) {
        tap(a, R.id.llRight);
        DialogInboxView dialog = (DialogInboxView) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(choice).performClick();
    }

    /** Off the main thread: Room refuses main-thread queries. */
    private static int unread(int type) {
        try {
            return IO.submit(() -> AppDatabase.get(RuntimeEnvironment.getApplication())
                    .messageDao().getMessageCountByHasRead(List.of(type), false)).get();
        } catch (Exception e) {
            // Wraps any failure, including one from inside the query, so the test fails with the
            // cause attached.
            throw new AssertionError(e);
        }
    }
}
