/*
 * Robolectric tests of what pressing back does in ReadBookActivity. The first back on a given day
 * shows a ReadBackConfirmDialog. Its add button puts the book on the shelf and its next-time
 * button does not, and both lead to a RecommendBookDialog listing two other books. The helpers
 * open the reader at chapter 1 and wait for a page, press back and return the confirm dialog, and
 * wait for the recommend list to load and lay it out so its rows can be clicked. The last test
 * checks that the flags behind this are stored under SPUtils keys built from the book id and
 * today's date.
 */
package com.teltavik.manga.page.novel;

import static org.junit.Assert.*;
import static android.view.View.MeasureSpec.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.teltavik.manga.R;
import com.teltavik.manga.TestBackend;
import com.teltavik.manga.page.novel.datasource.ReadBookProvider;
import com.teltavik.manga.page.novel.dialog.ReadBackConfirmDialog;
import com.teltavik.manga.page.novel.dialog.RecommendBookDialog;
import com.teltavik.manga.page.novel.view.BookPageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class LeaveReaderTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.restart();
    }

    private static ReadBookActivity open(int bookId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadBookActivity.class)
                .putExtra("bookId", bookId).putExtra("chapter", 1);
        ReadBookActivity reader = Robolectric.buildActivity(ReadBookActivity.class, intent).setup().get();
        // The reader is ready once its BookPageView holds a page. Back presses before that would
        // test an unloaded reader.
        TestBackend.waitFor(() -> ((BookPageView) reader.findViewById(R.id.bookPageView)).getPage() != null);
        return reader;
    }

    private static Dialog back(ReadBookActivity reader) throws Exception {
        reader.onBackPressed();
        TestBackend.waitFor(() -> true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm dialog is expected on the first back of the day for this book.
        assertTrue(dialog instanceof ReadBackConfirmDialog && dialog.isShowing());
        return dialog;
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    /** The recommend dialog showing, its books loaded and laid out. */
    private static Dialog recommend() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RecommendBookDialog && dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.recycler_recommend);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Measure and layout create the list's rows, so getChildAt(0) in a test returns a
        // clickable row.
        list.measure(makeMeasureSpec(1000, EXACTLY), makeMeasureSpec(2000, EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return dialog;
    }

    @Test
    public void addThenQuitLeavesAndLaterBacksThatDayLeaveAtOnce() throws Exception {
        ReadBookActivity reader = open(1);
        Dialog confirm = back(reader);
        click(confirm, R.id.tv_add);
        TestBackend.waitFor(() -> backend.shelf().contains(1));
        assertFalse(confirm.isShowing());
        Dialog recommend = recommend(); // lists the 2 other books
        String description = ((TextView) recommend.findViewById(R.id.tv_recommend_descriptions))
                .getText().toString().substring(0, 13);
        // The percentage must lie between 84 and 98.
        assertTrue(description, description.matches("(8[4-9]|9[0-8])% also read"));
        assertFalse(reader.isFinishing());
        click(recommend, R.id.tv_quit);
        assertTrue(reader.isFinishing());

        // Reopening the same book that day, back finishes the reader at once. No new dialog is
        // created, so the latest dialog is still the earlier recommend dialog.
        ReadBookActivity again = open(1);
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertSame(recommend, ShadowDialog.getLatestDialog());
    }

    @Test
    public void nextTimeRecommendsBooksToOpenOrKeepReading() throws Exception {
        ReadBookActivity reader = open(1);
        click(back(reader), R.id.tv_next_time);
        Dialog recommend = recommend();
        // "Next time" does not add the book to the shelf, so no bookshelf request is recorded.
        assertFalse(backend.requests().toString().contains("bookshelf"));
        ((RecyclerView) recommend.findViewById(R.id.recycler_recommend)).getChildAt(0).performClick();
        // Tapping the first recommended book starts the reader for book 2 at chapter 1 and
        // dismisses the dialog.
        Intent started = shadowOf(reader).getNextStartedActivity(); // the first other book, 2
        assertEquals(ReadBookActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("bookId", -1));
        assertEquals(1, started.getIntExtra("chapter", -1));
        assertFalse(recommend.isShowing());

        // the flags are kept per book: book 2's first back still asks
        ReadBookActivity other = open(2);
        click(back(other), R.id.tv_next_time);
        Dialog keep = recommend();
        // "Keep reading" dismisses the dialog and leaves the reader open.
        click(keep, R.id.tv_keep_reading);
        assertFalse(keep.isShowing());
        assertFalse(other.isFinishing());
    }

    @Test
    public void flagsAreKeptPerDate() {
        ReadBookProvider.get().saveTodayFirstClickBackState(1);
        // The key joins the book id, the flag name and today's ISO date. With the default of true,
        // false here shows the flag was stored for book 1 today.
        assertFalse(SPUtils.getInstance().getBoolean(1 + "todayFirstBack" + LocalDate.now(), true));
        String yesterday = LocalDate.now().minusDays(1).toString();
        // Flags stored under yesterday's date must not count today, so both checks below still
        // read the default true.
        SPUtils.getInstance().put(2 + "todayFirstBack" + yesterday, false);
        SPUtils.getInstance().put(1 + "showAddLibrary" + yesterday, false);
        assertTrue(ReadBookProvider.get().isTodayFirstClickBack(2));
        assertTrue(ReadBookProvider.get().isTodayShowAddLibrary(1));
    }
}
