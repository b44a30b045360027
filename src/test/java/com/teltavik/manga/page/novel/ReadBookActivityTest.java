/*
 * Robolectric tests of page turning in ReadBookActivity for book 1. open() starts the reader at a
 * given chapter and waits for BookPageView to hold a page. tap() sends a down/up pair on the right
 * or left half of the view to turn forward or back. One test reads through chapter 1 into chapter
 * 2, which is downloaded and cached. The other checks that paid chapter 3 shows a locked page and
 * requests nothing.
 */
package com.teltavik.manga.page.novel;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.MotionEvent;

import com.teltavik.manga.R;
import com.teltavik.manga.TestBackend;
import com.teltavik.manga.base.cache.BookCacheManager;
import com.teltavik.manga.page.novel.model.TextPage;
import com.teltavik.manga.page.novel.view.BookPageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ReadBookActivityTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.restart();
    }

    private static BookPageView open(int chapter) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadBookActivity.class)
                .putExtra("bookId", 1).putExtra("chapter", chapter);
        BookPageView view = Robolectric.buildActivity(ReadBookActivity.class, intent).setup().get()
                .findViewById(R.id.bookPageView);
        TestBackend.waitFor(() -> view.getPage() != null);
        return view;
    }

    private static void tap(BookPageView view, boolean right) {
        // Right taps land at three quarters of the width and left taps at one quarter. The view is
        // read after setup, when it has been laid out with a non-zero width.
        float x = view.getWidth() * (right ? 0.75f : 0.25f);
        // MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState. Both events
        // share the point, so the pair reads as a tap, not a swipe.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 100, 0));
    }

    @Test
    public void turnsPagesThroughChapterOneIntoDownloadedChapterTwo() throws Exception {
        BookPageView view = open(1);
        assertEquals(TextPage.TYPE_COPYRIGHT, view.getPage().getType());
        assertEquals(1, view.getPage().getChapter());
        tap(view, true);
        TextPage text = view.getPage();
        assertTrue(text.getLines().get(0).isTitle());
        assertEquals("The Last Courier", text.getLines().get(0).getText());
        tap(view, false);
        assertEquals(TextPage.TYPE_COPYRIGHT, view.getPage().getType());

        TextPage last = null;
        // The 50-tap limit ends the loop if the chapter never changes. Without it the test would
        // never finish.
        for (int i = 0; i < 50 && view.getPage().getChapter() == 1; i++) {
            last = view.getPage();
            tap(view, true);
            if (view.getPage() == last) { // past the last page: chapter 2 loads
                TestBackend.waitFor(() -> view.getPage().getChapter() == 2);
            }
        }
        // The back-reference requires both numbers to match, as in "7/7", so the loop left chapter
        // 1 from its last page.
        assertTrue(last.getProgress().matches("(\\d+)/\\1")); // left from the last page
        TextPage next = view.getPage();
        assertEquals("Frost on the Furrows", next.getLines().get(0).getText());
        assertTrue(next.getLines().get(1).getText().trim().startsWith("The night was long"));
        // Chapter 2 is fetched in two steps: a download request for bookId 1, chapter 2, and then
        // its zip file.
        assertTrue(backend.requests().contains("GET /nc-novel-service/book/download?bookId=1&chapter=2"));
        assertTrue(backend.requests().contains("GET /files/1/2.zip"));
        String file = BookCacheManager.instance.nameToFileName("Frost on the Furrows", "1", 2);
        // The chapter is saved under the file name BookCacheManager derives from the title, book
        // id and chapter.
        assertTrue(new File(BookCacheManager.instance.getBooksDirectory(), file).exists());
    }

    @Test
    public void paidUncachedChapterShowsLockedPageWithoutDownload() throws Exception {
        TextPage page = open(3).getPage();
        assertEquals(TextPage.TYPE_LOCKED, page.getType());
        assertEquals(3, page.getChapter());
        assertEquals(30, page.getNeedCoin());
        assertEquals(60, page.getNeedBonus());
        // No request for chapter 3 or its file is made.
        for (String request : backend.requests()) {
            assertFalse(request, request.contains("chapter=3") || request.contains("/files/1/3"));
        }
    }
}
