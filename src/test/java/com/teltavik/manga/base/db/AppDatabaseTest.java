/*
 * Checks the Room database's DAOs against real tables. Before each test, TestBackend.restart
 * closes any database instance left from an earlier test so that AppDatabase.get builds a new one.
 * Every query goes through off, which runs it on a new single-thread executor and blocks for the
 * result. One test round-trips rows through the catalog, chapter-download, read-download and
 * message DAOs. The other checks that counting downloaded books leaves the row in place until it
 * is explicitly deleted.
 */
package com.teltavik.manga.base.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.teltavik.manga.TestBackend;
import com.teltavik.manga.base.db.beans.ChapterDownLoadBean;
import com.teltavik.manga.base.db.beans.DownloadBean;
import com.teltavik.manga.base.db.beans.ReadDownLoadBean;
import com.teltavik.manga.page.mine.bean.MessageBean;
import com.teltavik.manga.page.novel.bean.CataloguesBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        TestBackend.restart();
        db = AppDatabase.get(RuntimeEnvironment.getApplication());
    }

    /** Room refuses queries on the main thread. */
    private static <T> T off(Callable<T> work) throws Exception {
        // Blocking on get keeps the steps in order, so each query sees the previous write. A
        // failure inside the work is rethrown from get wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Test
    public void eachDaoWorksOnItsTable() throws Exception {
        CataloguesBean chapter = new CataloguesBean();
        chapter.bookId = 4;
        chapter.name = "One";
        chapter.setFree(true);
        chapter.setNeedCoin(30);
        off(() -> db.catalogBeanDao().insertCatalogues(chapter));
        CataloguesBean stored = off(() -> db.catalogBeanDao().getCataloguesByBookId(4));
        assertTrue(stored.isFree());
        assertEquals(30, stored.getNeedCoin());

        // an id of 0 lets the table number the rows
        ChapterDownLoadBean download = new ChapterDownLoadBean();
        download.bookId = 4;
        off(() -> db.chapterDownloadDao().insertChapter(download));
        // The same object is inserted again. Its id is still 0, so this adds row 2 instead of
        // replacing row 1.
        off(() -> db.chapterDownloadDao().insertChapter(download));
        List<ChapterDownLoadBean> chapters = off(() -> db.chapterDownloadDao().getAll());
        assertEquals(List.of(1L, 2L), List.of(chapters.get(0).id, chapters.get(1).id));

        ReadDownLoadBean read = new ReadDownLoadBean();
        read.bookId = 4;
        read.isFinish = "1";
        // The insert returns the new row ids as an array; its only entry is 1 on an empty table.
        assertEquals(1L, (long) off(() -> db.readDownLoadDao().insertReadDownLoad(read)[0]));
        assertEquals("1", off(() -> db.readDownLoadDao().getReadDownLoadByBookId(4)).isFinish);

        MessageBean message = new MessageBean();
        message.setId(9);
        message.setPushMessageType(1);
        off(() -> db.messageDao().insertMessageData(message));
        // Counts messages whose push type is in the list and whose read flag matches false. The
        // new message has type 1 and has not been marked read, so the count is 1.
        assertEquals(1, (int) off(() -> db.messageDao().getMessageCountByHasRead(List.of(1), false)));
        // The count that follows drops to 0, showing this call took the message out of the unread
        // set.
        off(() -> db.messageDao().updateMessage(1, true));
        assertEquals(0, (int) off(() -> db.messageDao().getMessageCountByHasRead(List.of(1), false)));
    }

    @Test
    public void countingDownloadedBooksDeletesNothing() throws Exception {
        DownloadBean book = new DownloadBean();
        book.setBookId(7);
        book.setName("The Lantern Road");
        off(() -> db.downloadDao().insertDownloadBean(book));
        assertEquals(1, (int) off(() -> db.downloadDao().downloadBookCount(7)));
        // Counting id 7 twice returns 1 both times, so the count query removes no row. Id 8 has no
        // row and counts 0.
        assertEquals(1, (int) off(() -> db.downloadDao().downloadBookCount(7)));
        assertEquals(0, (int) off(() -> db.downloadDao().downloadBookCount(8)));
        assertEquals("The Lantern Road", off(() -> db.downloadDao().getDownloadBookByBookId(7)).getName());
        off(() -> db.downloadDao().deleteDownloadBook(7));
        // After deleteDownloadBook, the lookup by id returns null rather than throwing.
        assertNull(off(() -> db.downloadDao().getDownloadBookByBookId(7)));
    }
}
