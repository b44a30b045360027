/*
 * Robolectric tests of PageLoader, which splits a chapter's text into TextPages using the sizes
 * PageRender reports. load() sets a page 2000 px wide with the given height and reads TEXT for the
 * given chapter, passing 7 as the first argument. The tests cover the default paged layout, the
 * scroll mode selected through the manga_config preferences, and chapters that have no cached
 * text.
 */
package com.teltavik.manga.page.novel.model;

import static org.junit.Assert.*;

import android.content.Context;

import com.teltavik.manga.page.novel.bean.CataloguesBean;
import com.teltavik.manga.page.novel.config.BookConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PageLoaderTest {
    // short paragraphs, so page breaks come from their number, not from wrapping
    private static final String TEXT = "A &amp; B\n\nC &gt; D &lt; E\n\n\nIt&apos;s &quot;q&quot;\n"
            + "P4\nP5\nP6\nP7\nP8\nP9\nP10\nP11\nP12\n";

    private static CataloguesBean chapter(int number) {
        CataloguesBean bean = new CataloguesBean();
        bean.chapter = number;
        bean.name = "Title";
        return bean;
    }

    private static List<TextPage> load(int chapter, int height) throws Exception {
        PageLoader.get().setPageDisplaySize(2000, height);
        // Each call builds a new reader over TEXT, so every load starts from the first paragraph.
        return PageLoader.get().loadTxtPages(7, chapter(chapter), new BufferedReader(new StringReader(TEXT)));
    }

    @Test
    public void pagesBreakAtHeightWithDecodedParagraphsTitleAndProgress() throws Exception {
        // The text size is read from PageRender and used to check that every line's text fits
        // above the page's bottom edge.
        float textSize = PageRender.get().getTextPaint().getTextSize();
        List<String> expected = new ArrayList<>(List.of("A & B", "C > D < E", "It's \"q\""));
        for (int p = 4; p <= 12; p++) {
            expected.add("P" + p);
        }
        // Each paragraph line is expected with eight leading spaces and a trailing newline. The
        // blank lines in TEXT add no lines, and the entities are decoded.
        expected.replaceAll(p -> "        " + p + "\n");
        for (int chapter = 1; chapter <= 2; chapter++) {
            List<TextPage> pages = load(chapter, 200);
            int first = chapter <= 1 ? 1 : 0; // the copyright page comes before chapter 1 only
            assertEquals(chapter <= 1, pages.get(0).getType() == TextPage.TYPE_COPYRIGHT);
            // With a height of 200, the 12 paragraphs need at least three text pages.
            assertTrue(pages.size() - first >= 3); // several text pages
            List<String> texts = new ArrayList<>();
            for (int i = 0; i < pages.size(); i++) {
                TextPage page = pages.get(i);
                assertEquals(i, page.getPosition());
                assertEquals((i + 1) + "/" + pages.size(), page.getProgress());
                // The percent is the page index over the page count, rounded to hundredths. For
                // example, i = 1 of 6 pages gives 16.67, which rounds to 0.17.
                assertEquals(Math.round(i * 100.0 / pages.size()) / 100.0, page.getPercent(), 1e-9);
                if (i < first) {
                    continue;
                }
                assertEquals(TextPage.TYPE_TEXT, page.getType());
                assertEquals(200, page.getHeight());
                // Only the first text page holds the title, as its single title line.
                assertEquals(i == first ? 1 : 0, page.getTitleLines());
                for (int j = 0; j < page.getLines().size(); j++) {
                    TextLine line = page.getLines().get(j);
                    assertTrue(line.getY() + textSize < 200);
                    assertEquals(i == first && j == 0, line.isTitle());
                    if (line.isTitle()) {
                        assertEquals("Title", line.getText());
                        // In paged mode the title sits at the top, at y 0.
                        assertEquals(0f, line.getY(), 0f);
                    } else {
                        texts.add(line.getText());
                    }
                }
            }
            assertEquals(expected, texts);
        }
    }

    @Test
    public void scrollModeCarriesOverflowAndStartsLaterChaptersLower() throws Exception {
        // commit() writes the value synchronously, so scroll mode 2 is stored before the load
        // below.
        RuntimeEnvironment.getApplication().getSharedPreferences("manga_config", Context.MODE_PRIVATE)
                .edit().putInt(BookConfig.KEY_PAGE_MODE, 2).commit();
        PageRender r = PageRender.get();
        // One paragraph line takes text size plus line spacing plus paragraph spacing.
        float step = r.getTextPaint().getTextSize() + r.getTextLineSpacing() + r.getTextParaSpacing();
        // the 4th paragraph ends 2 px below the page
        int height = Math.round(r.getTitleChapterSpacing() + r.getTitlePaint().getTextSize()
                + r.getTitleLineSpacing() + r.getTitleParaSpacing() + 4 * step) - 2;
        // Chapter 2 is used so the page starts with a title that is not at the top. Its y equals
        // the title-chapter spacing.
        List<TextPage> pages = load(2, height);
        List<TextLine> lines = pages.get(0).getLines();
        assertTrue(lines.get(0).isTitle());
        assertEquals(r.getTitleChapterSpacing(), lines.get(0).getY(), 0f);
        // The title and the first four paragraphs stay on the first page even though the fourth
        // overflows it. The page height is the height that was passed in.
        assertEquals(5, lines.size());
        assertEquals(height, pages.get(0).getHeight());
        // The next page's first line starts near y 2, the 2 px the overflow carried over from the
        // first page.
        assertEquals(2f, pages.get(1).getLines().get(0).getY(), 0.01f);
    }

    @Test
    public void uncachedChapterIsLockedWhenPaidAndEmptyWhenFree() {
        CataloguesBean paid = chapter(3);
        paid.setNeedCoin(30);
        paid.setNeedBonus(60);
        // Chapter 3 has no cached text, so a paid chapter yields a single locked page that carries
        // its coin and bonus prices.
        List<TextPage> pages = PageLoader.get().loadPageList(7, paid);
        assertEquals(1, pages.size());
        assertEquals(TextPage.TYPE_LOCKED, pages.get(0).getType());
        assertEquals(30, pages.get(0).getNeedCoin());
        assertEquals(60, pages.get(0).getNeedBonus());

        CataloguesBean free = chapter(2);
        free.setFree(true);
        // An uncached free chapter yields no pages at all.
        assertTrue(PageLoader.get().loadPageList(7, free).isEmpty());
    }
}
