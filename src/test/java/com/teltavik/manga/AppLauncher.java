/*
 * Runs an app screen under Robolectric against a freshly restarted test backend and prints what it
 * shows. The activity class comes from the activity system property, defaulting to
 * WelcomeActivity. Integer extras come from the extras property as comma-separated name=value
 * pairs. After setup, the main looper runs for about three seconds so background requests can
 * finish. It then walks the decor view tree, printing visible texts, and finally prints the
 * requests the backend logged.
 */
package com.teltavik.manga;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltavik.manga.page.novel.model.PageRender;
import com.teltavik.manga.page.novel.view.BookPageView;
import com.teltavik.manga.page.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

/**
 * The README's start command: starts the backend stand-in, points the app at it, launches
 * WelcomeActivity (or -Dactivity=<class> with -Dextras=name=int,...) under Robolectric and prints
 * the texts its screen shows and the requests the backend received.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        BackendStandIn backend = TestBackend.restart();
        // Class.forName throws if the property names no loadable class. The cast is unchecked, so
        // it does not itself verify that the class is an Activity.
        Class<? extends Activity> activity = (Class<? extends Activity>) Class.forName(
                System.getProperty("activity", WelcomeActivity.class.getName()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity);
        // With no extras the property is empty and split yields one empty string, which has no =
        // and is skipped. For "chapter=3, book=7" each entry splits on its first = only, giving
        // int extras chapter=3 and book=7. A non-integer value makes parseInt throw.
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (extra.contains("=")) {
                String[] pair = extra.split("=", 2);
                intent.putExtra(pair[0].trim(), Integer.parseInt(pair[1].trim()));
            }
        }
        Activity screen = Robolectric.buildActivity(activity, intent).setup().get();
        long end = System.currentTimeMillis() + 3000;
        // The condition depends only on the clock, so waitFor idles the main looper every 10 ms
        // for three seconds, well inside its own 10-second deadline.
        TestBackend.waitFor(() -> System.currentTimeMillis() > end);
        System.out.println("== " + activity.getSimpleName() + " (backend " + backend.baseUrl() + ")");
        print(screen.getWindow().getDecorView());
        System.out.println("== backend received: " + backend.requests());
    }

    /**
     * Walks the tree depth first. An invisible view hides its whole subtree. A TextView with text
     * prints that text, and a BookPageView with a page prints each text PageRender gives for it,
     * trimmed. Any other ViewGroup recurses into its children in order. Empty TextViews and page
     * views without a page print nothing.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof BookPageView && ((BookPageView) view).getPage() != null) {
            for (String text : PageRender.get().getPageTexts(((BookPageView) view).getPage())) {
                System.out.println(text.trim());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
