/*
 * Drives two small subclasses of the app's base activities through Robolectric to check their
 * shared setup. Screen records each setup hook into the static calls list, and BindingScreen
 * records what its init sees. The static eventBus and layout fields let each test choose EventBus
 * registration and the bound layout before the activity is built. The tests cover hook order,
 * registration on create and its removal on destroy, the three overlay states, and the binding
 * activity's lifecycle owner and status bar sizing.
 */
package com.teltavik.manga.kotlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.teltavik.manga.R;
import com.teltavik.manga.databinding.ActivityDeleteAccountBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {
    /**
     * Static, so it outlives each activity and test. Tests that assert on it clear it before
     * building a screen.
     */
    static final List<String> calls = new ArrayList<>();
    /**
     * Read by isSupportEventBus on both screens, so it must be set before buildActivity runs
     * setup.
     */
    static boolean eventBus;
    /**
     * The layout BindingScreen returns from setLayoutRes. It must be set before that screen is
     * built.
     */
    static int layout;

    public static class Screen extends BaseActivity {
        @Override
        public void initImmersionBar() {
            calls.add("initImmersionBar");
            super.initImmersionBar();
        }

        @Override
        public void beforeInit() {
            calls.add("beforeInit");
        }

        @Override
        public int setLayoutRes() {
            calls.add("setLayoutRes");
            return R.layout.activity_welcome;
        }

        @Override
        public void init() {
            // Records whether EventBus registration has already happened by the time init runs.
            calls.add("init registered=" + EventBus.getDefault().isRegistered(this));
        }

        @Override
        public void initData() {
            calls.add("initData");
        }

        @Override
        public boolean isSupportEventBus() {
            return eventBus;
        }

        @Subscribe
        public void onEvent(String event) {
        }
    }

    public static class BindingScreen extends BaseBindingActivity<ViewDataBinding> {
        @Override
        public int setLayoutRes() {
            return layout;
        }

        @Override
        public void init() {
            calls.add("init binding=" + getBinding().getClass().getSimpleName() + " registered=" + EventBus.getDefault().isRegistered(this));
        }

        @Override
        public void initData() {
        }

        @Override
        public boolean isSupportEventBus() {
            return eventBus;
        }

        @Subscribe
        public void onEvent(String event) {
        }
    }

    @Test
    public void baseActivitySetsUpInOrderAndRegistersWhenAsked() {
        calls.clear();
        eventBus = true;
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        // Expected order: the immersion bar first, then beforeInit, then the layout, then init
        // with registration already done, and initData last.
        assertEquals(List.of("initImmersionBar", "beforeInit", "setLayoutRes", "init registered=true", "initData"), calls);
        controller.destroy();
        // Once destroyed, the activity is no longer registered with EventBus.
        assertFalse(EventBus.getDefault().isRegistered(controller.get()));

        eventBus = false;
        // With the flag off, the screen is never registered.
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        assertFalse(EventBus.getDefault().isRegistered(screen));
    }

    @Test
    public void overlayShowsEachStateOverTheScreen() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        screen.showLoadingView();
        View overlay = screen.getErrorFrameLayout();
        // After showLoadingView the overlay has a parent, so it is attached to the screen's view
        // tree.
        assertNotNull(overlay.getParent());
        assertShown(overlay, R.id.pbErrorFrameLoading);
        screen.showNetErrorView();
        assertShown(overlay, R.id.llErrorFrameNetError);
        screen.showEmptyView();
        assertShown(overlay, R.id.tvErrorFrameNoData);
        // Switching states reuses one overlay rather than adding new ones.
        assertEquals(overlay, screen.getErrorFrameLayout());
        screen.hideLoadingView();
        // hideLoadingView hides the whole overlay, whichever state it was showing.
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void bindingActivityBindsItsLayoutAndSizesTheStatusBar() {
        calls.clear();
        eventBus = true;
        layout = R.layout.activity_delete_account;
        BindingScreen screen = Robolectric.buildActivity(BindingScreen.class).setup().get();
        // init runs once, after the binding for the chosen layout exists and registration is done.
        assertEquals(List.of("init binding=ActivityDeleteAccountBindingImpl registered=true"), calls);
        assertEquals(screen, screen.getBinding().getLifecycleOwner());
        assertNotNull(screen.getImmersiveHelper());
        View statusBar = ((ActivityDeleteAccountBinding) screen.getBinding()).statusBarView;
        // The status bar view takes the system status bar height. That height must be above zero
        // under Robolectric for the equality check below to mean anything.
        assertTrue(statusBar.getLayoutParams().height > 0);
        assertEquals(ImmersionBar.getStatusBarHeight(screen), statusBar.getLayoutParams().height);
        // The light status bar flag is set on the decor view, which asks the system to draw dark
        // status bar icons.
        assertTrue((screen.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);

        layout = R.layout.activity_pass_card;
        // With activity_pass_card as the layout, getImmersiveHelper returns null, unlike with
        // activity_delete_account.
        assertNull(Robolectric.buildActivity(BindingScreen.class).setup().get().getImmersiveHelper());
    }

    /**
     * Passes only if the overlay is visible, the state view with shownId is VISIBLE, and the other
     * two state views are GONE, not INVISIBLE.
     */
    private static void assertShown(View overlay, int shownId) {
        assertEquals(View.VISIBLE, overlay.getVisibility());
        for (int id : new int[]{R.id.pbErrorFrameLoading, R.id.llErrorFrameNetError, R.id.tvErrorFrameNoData}) {
            assertEquals(id == shownId ? View.VISIBLE : View.GONE, overlay.findViewById(id).getVisibility());
        }
    }
}
