/*
 * Exercises InboxEventFragment, taken from page 1 of InboxActivity's view pager, against a test
 * backend restarted before each test. Tests run the main looper through TestBackend.waitFor until
 * a condition holds. count forces a 1080 by 600 measure and layout of the RecyclerView before
 * reading its adapter size. The tests cover paging through events, recovering from a network error
 * through the reload button, an empty list shown as no data, and a fragment whose view is
 * recreated.
 */
package com.teltavik.manga.kotlin;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;
import com.teltavik.manga.R;
import com.teltavik.manga.TestBackend;
import com.teltavik.manga.kotlin.widget.ErrorFrameView;
import com.teltavik.manga.page.mine.InboxActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.URI;

import backend.BackendStandIn;

/** The Event tab, in InboxActivity. */
@RunWith(RobolectricTestRunner.class)
public class InboxEventFragmentTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.restart();
    }

    @Test
    public void listsEventsPageByPage() throws Exception {
        InboxEventFragment f = launch();
        RecyclerView rv = f.requireView().findViewById(R.id.recyclerEvent);
        // Waits until the adapter holds 10 items, the size of the first page.
        TestBackend.waitFor(() -> count(rv) == 10);
        TextView title = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvEventTitle);
        assertEquals("Winter Reading Week", title.getText().toString()); // seed's first event
        assertEquals(GONE, f.getErrorFrameLayout().getVisibility());
        // Scrolling far past the end reaches the last row, which loads more, and the wait ends
        // once 12 items are listed.
        rv.scrollBy(0, 100000);
        TestBackend.waitFor(() -> count(rv) == 12);
    }

    @Test
    public void netErrorReloadsThroughLoadingState() throws Exception {
        // Set before launch, so the very first request fails.
        backend.setFailing(true);
        InboxEventFragment f = launch();
        TestBackend.waitFor(() -> shown(f.getErrorFrameLayout(), R.id.llErrorFrameNetError));
        ErrorFrameView overlay = f.getErrorFrameLayout();
        backend.setFailing(false);
        // Reload is clicked after the backend recovers. The overlay switches to the loading state
        // at once, before any response arrives.
        overlay.findViewById(R.id.tvErrorFrameReload).performClick();
        assertTrue(shown(overlay, R.id.pbErrorFrameLoading));
        RecyclerView rv = f.requireView().findViewById(R.id.recyclerEvent);
        TestBackend.waitFor(() -> count(rv) == 10 && overlay.getVisibility() == GONE);
    }

    /** The stand-in always has events, so a minimal server on its port answers an empty list. */
    @Test
    public void emptyEventListShowsNoData() throws Exception {
        // Reuses the backend's port, because the app's base URL was fixed to it on the first
        // restart. The backend must stop first to free the port.
        int port = URI.create(backend.baseUrl()).getPort();
        backend.stop();
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        empty.createContext("/", exchange -> {
            // The same code-200 envelope with an empty list, which the fragment shows as the
            // no-data state.
            byte[] body = "{\"code\":200,\"data\":{\"list\":[]}}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        empty.start();
        try {
            InboxEventFragment f = launch();
            TestBackend.waitFor(() -> shown(f.getErrorFrameLayout(), R.id.tvErrorFrameNoData));
        } finally {
            // Stopped in finally so the port is free for the next test's restart, even if the wait
            // fails.
            empty.stop(0);
        }
    }

    /**
     * An empty ViewModel, used only to check that activity-scoped models come from the activity's
     * own store.
     */
    public static class Shared extends ViewModel {
    }

    @Test
    public void recreatedViewGetsItsOwnOverlayAndActivityModelsAreShared() throws Exception {
        InboxEventFragment f = launch();
        // Waits until the first load has finished and the overlay is hidden.
        TestBackend.waitFor(() -> f.getErrorFrameLayout() != null && f.getErrorFrameLayout().getVisibility() == GONE);
        backend.setFailing(true);
        // Detaching and reattaching destroys and recreates the fragment's view. The wait below
        // shows the new view loads again and, with the backend failing, reaches the net-error
        // state.
        f.getParentFragmentManager().beginTransaction().detach(f).commitNow();
        f.getParentFragmentManager().beginTransaction().attach(f).commitNow();
        TestBackend.waitFor(() -> shown(f.getErrorFrameLayout(), R.id.llErrorFrameNetError));
        // The overlay belongs to the new view, not the discarded one.
        assertSame(f.requireView(), f.getErrorFrameLayout().getParent());

        // getActivityViewModel returns the same instance that a ViewModelProvider on the activity
        // gives.
        assertSame(new ViewModelProvider(f.requireActivity()).get(Shared.class), f.getActivityViewModel(Shared.class));
    }

    private static InboxEventFragment launch() {
        InboxActivity a = Robolectric.buildActivity(InboxActivity.class).setup().get();
        // Runs pending main-thread work so the pager's fragments are in place before the one at
        // index 1 is taken from the adapter.
        shadowOf(Looper.getMainLooper()).idle();
        return (InboxEventFragment) ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.vpViewpager)).getAdapter()).getItem(1);
    }

    private static boolean shown(ErrorFrameView overlay, int stateId) {
        // Checks for null because the overlay may not exist yet while a test is waiting.
        return overlay != null && overlay.getVisibility() == VISIBLE && overlay.findViewById(stateId).getVisibility() == VISIBLE;
    }

    private static int count(RecyclerView rv) {
        // Under Robolectric the RecyclerView lays out rows only after a measure and layout pass.
        // Without it, view holder lookups and scrolling would find no rows.
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(600, EXACTLY));
        rv.layout(0, 0, 1080, 600);
        return rv.getAdapter().getItemCount();
    }
}
