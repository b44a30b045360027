/*
 * Singleton that turns a cached chapter text file into the list of TextPage objects the reader
 * draws. setPageDisplaySize must run first, since both display dimensions start at 0 and drive
 * every page break. loadPageList is the entry point: a cached chapter is opened and paginated by
 * loadTxtPages, an uncached paid chapter becomes a single locked page, and anything else yields an
 * empty list. Pagination lays out the title and each paragraph with StaticLayout at the text
 * width, then tracks a running y offset that starts a new page whenever the next line would not
 * fit. Font sizes, spacings and margins are read from PageRender, and the page mode from
 * BookConfig.
 */
package com.teltavik.manga.page.novel.model;

import android.text.Layout;
import android.text.StaticLayout;
import android.util.Log;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.base.cache.BookCacheManager;
import com.teltavik.manga.base.utils.NumUtils;
import com.teltavik.manga.base.utils.SpUtils;
import com.teltavik.manga.page.novel.bean.CataloguesBean;
import com.teltavik.manga.page.novel.config.BookConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PageLoader {
    //书籍绘制区域的宽高
    public int mDisplayWidth;
    public int mDisplayHeight;

    /**
     * Read once when the singleton is built, falling back to 5 if nothing is stored.
     */
    private int mNativeAdGap = SpUtils.getInt(Utils.getApp(), "nativeAdGap", 5);

    /**
     * The holder class is initialised only on the first get(), and the JVM runs that
     * initialisation once, so the single instance is created lazily.
     */
    private static class SingleHolder {
        private static final PageLoader INSTANCE = new PageLoader();
    }

    public static PageLoader get() {
        return SingleHolder.INSTANCE;
    }

    /**
     * Pages built earlier keep the old size. Only later loads use the new dimensions.
     */
    public void setPageDisplaySize(int displayWidth, int displayHeight) {
        mDisplayWidth = displayWidth;
        mDisplayHeight = displayHeight;
        Log.e("BookPageView", "DisplaySize:[" + displayWidth + "/" + displayHeight + "]");
    }

    /**
     * 加载锁定界面
     */
    private List<TextPage> loadLockedList(int bookId, CataloguesBean chapter) {
        // A single page with full display height and no lines, carrying the bonus and coin amounts
        // the chapter needs.
        List<TextPage> txtPageList = new ArrayList<>();
        TextPage txtPage = new TextPage();
        txtPage.setTitle(chapter.getName());
        txtPage.setBookId(bookId);
        txtPage.setChapter(chapter.getChapter());
        txtPage.setHeight(mDisplayHeight);
        //锁定页
        txtPage.setType(TextPage.TYPE_LOCKED);
        txtPage.setNeedBonus(chapter.getNeedBonus());
        txtPage.setNeedCoin(chapter.getNeedCoin());
        txtPageList.add(txtPage);
        return txtPageList;
    }

    /**
     * Outcomes: cached (free or paid) is paginated, uncached paid gives one locked page, uncached
     * free gives an empty list. Any exception is logged and also gives an empty list. The reader
     * is closed by try-with-resources.
     */
    public List<TextPage> loadPageList(int bookId, CataloguesBean chapter) {
        try {
            if (isChapterCached(bookId, chapter)) {
                try (BufferedReader reader = getChapterReader(bookId, chapter)) {
                    return loadTxtPages(bookId, chapter, reader);
                }
            } else {
                Log.e("nino", "文件不存在  bookId:" + bookId + " chapter:" + chapter);
                if (!chapter.isFree()) {//收费
                    return loadLockedList(bookId, chapter);
                }
            }
        } catch (Exception e) {
            Log.e("nino", "流读取失败");
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Returns the whole cached file as one string, or "" when the file is absent or reading
     * throws.
     */
    public String loadPageListChapterOne(int bookId, CataloguesBean chapter) {
        try {
            if (isChapterCached(bookId, chapter)) {
                return getChapterReaderChapterOne(bookId, chapter);
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * @return:返回是否下载过该章节
     */
    public synchronized boolean isChapterCached(int bookId, CataloguesBean chapter) {
        // The file name comes from BookCacheManager using the chapter name, book id and chapter
        // number. The same derivation is repeated in both reader methods, so all three resolve the
        // same file.
        String fileName = BookCacheManager.instance.nameToFileName(chapter.name, String.valueOf(bookId), chapter.chapter);
        return new File(BookCacheManager.instance.getBooksDirectory(), fileName).exists();
    }

    /**
     * Returns null when the file is absent. Otherwise the caller owns the reader and must close
     * it.
     */
    public BufferedReader getChapterReader(int bookId, CataloguesBean chapter) throws Exception {
        String fileName = BookCacheManager.instance.nameToFileName(chapter.name, String.valueOf(bookId), chapter.chapter);
        File file = new File(BookCacheManager.instance.getBooksDirectory(), fileName);
        if (!file.exists()) {
            Log.e("nino", "文件不存在:" + file.getAbsolutePath());
            return null;
        }
        FileReader reader = new FileReader(file);
        return new BufferedReader(reader);
    }

    public String getChapterReaderChapterOne(int bookId, CataloguesBean chapter) throws Exception {
        String fileName = BookCacheManager.instance.nameToFileName(chapter.name, String.valueOf(bookId), chapter.chapter);
        File file = new File(BookCacheManager.instance.getBooksDirectory(), fileName);
        if (!file.exists()) {
            return null;
        }
        return FileIOUtils.readFile2String(file);
    }


    /**
     * Synchronized on the singleton, so two chapters are never laid out at once. lastTextPageY is
     * the y offset within the page being filled. Page mode 2 is the scroll mode.
     */
    public synchronized List<TextPage> loadTxtPages(int bookId, CataloguesBean chapter, BufferedReader reader) throws IOException {
        int pageMode = BookConfig.get().getPageMode();
        float titleTextSize = PageRender.get().getTitlePaint().getTextSize();
        float textSize = PageRender.get().getTextPaint().getTextSize();
        float lastTextPageY = 0;
        // In scroll mode every chapter after the first starts lower by the chapter spacing,
        // leaving a gap where consecutive chapters join.
        if (pageMode == 2 && chapter.getChapter() > 1) {//如果是滚动模式，且不是首章;即每章的间隔距离
            lastTextPageY += PageRender.get().getTitleChapterSpacing();
        }
        //实际显示文字宽度
        int contentWidth = mDisplayWidth - PageRender.get().getMarginWidth() * 2;

        // textLines collects lines for the page currently being filled. It is copied into each
        // finished page and then cleared.
        List<TextLine> textLines = new ArrayList<>();
        List<TextPage> textPageList = new ArrayList<>();
        //绘制章节标题
        int titleLines = 0;
        String tip = chapter.getName();
        // contentWidth is the display width minus a margin on each side; for example, 1080 wide
        // with 48 margins gives 984. StaticLayout breaks the title at that width.
        StaticLayout staticTitleTip = new StaticLayout(tip, PageRender.get().mTitlePaint, contentWidth, Layout.Alignment.ALIGN_NORMAL, 0.0F, 0.0F, true);
        // Only the page that holds the title keeps this count. Every page started later resets it
        // to 0.
        titleLines = staticTitleTip.getLineCount();

        // Each title line advances y by title line spacing plus title text size. After the last
        // one, title paragraph spacing is added.
        for (int j = 0; j < staticTitleTip.getLineCount(); ++j) {
            String txt = tip.substring(staticTitleTip.getLineStart(j), staticTitleTip.getLineEnd(j));
            textLines.add(new TextLine(txt, lastTextPageY, true));
            //行间距
            lastTextPageY += (PageRender.get().getTitleLineSpacing() + titleTextSize);
            //段落间距
            if (j == staticTitleTip.getLineCount() - 1) {
                lastTextPageY += PageRender.get().getTitleParaSpacing();
            }
        }

        //首页有版权信息
        if (chapter.getChapter() <= 1) {
            TextPage copyrightPage = buildCopyrightPage(bookId, chapter);
            textPageList.add(copyrightPage);
        }


        //正文开始
        String paragraph;
        while ((paragraph = reader.readLine()) != null) {
            //跳过空行
            if (paragraph.equals("")) {
                // Only truly empty lines are skipped, so they add no paragraph spacing. A line
                // holding only spaces still becomes an indented paragraph.
                continue;
            }

            //首行缩进
            String paragraphIndent = "        ";
            // Eight spaces indent the paragraph, and common XML entities are turned back into
            // their characters before layout.
            // &amp; goes last so that an escaped entity such as &amp;lt; stays &lt;.
            paragraph = paragraphIndent + paragraph.replaceAll("&gt;", ">")
                    .replaceAll("&lt;", "<")
                    .replaceAll("&apos;", "'")
                    .replaceAll("&quot;", "\"")
                    .replaceAll("&amp;", "&");

            //使用Android的工具类进行文本的折断
            StaticLayout staticLayout = new StaticLayout(paragraph, PageRender.get().mTextPaint, contentWidth, Layout.Alignment.ALIGN_NORMAL, 0f, 0f, true);
            // Before each line is placed, the page is full if the line would reach the display
            // height. For example, with height 1800, text size 48 and y at 1760, 1808 ≥ 1800
            // starts a new page.
            for (int i = 0; i < staticLayout.getLineCount(); ++i) {
                //当前页放不下下一行时，生成新的一页
                if (lastTextPageY + textSize >= mDisplayHeight) {
                    TextPage textPage = new TextPage();
                    textPage.setPosition(textPageList.size());
                    textPage.setTitle(chapter.getName());
                    textPage.setBookId(bookId);
                    textPage.setChapter(chapter.getChapter());
                    // Copied because textLines is cleared next and reused for the following page.
                    textPage.setLines(new ArrayList<>(textLines)); //复制页行列表
                    textPage.setTitleLines(titleLines);
                    textPageList.add(textPage);
                    textLines.clear();
                    //滚动模式
                    if (pageMode == 2) {
                        // In scroll mode, an offset already past the height is capped at the
                        // display height and the overshoot carries into the next page. Otherwise
                        // the page is trimmed to its used height and the next one starts at 0.
                        if (lastTextPageY > mDisplayHeight) {
                            textPage.setHeight(mDisplayHeight);
                            lastTextPageY = lastTextPageY - mDisplayHeight;
                            titleLines = 0;
                        } else {
                            textPage.setHeight((int) lastTextPageY);
                            lastTextPageY = 0;
                            titleLines = 0;
                        }
                    } else {
                        textPage.setHeight(mDisplayHeight);
                        titleLines = 0;
                        lastTextPageY = 0F;
                    }
                }

                String text = paragraph.substring(staticLayout.getLineStart(i), staticLayout.getLineEnd(i));
                //段落最后一行加换行
                if (i == staticLayout.getLineCount() - 1) {
                    // Marks the end of a paragraph on its last laid-out line.
                    text = text + "\n";
                }
                textLines.add(new TextLine(text, lastTextPageY));
                // y moves by line spacing plus text size per line. Paragraph spacing is added once
                // after the paragraph.
                lastTextPageY += (PageRender.get().getTextLineSpacing() + textSize);
            }
            lastTextPageY += PageRender.get().getTextParaSpacing();
        }

        // Flushes whatever is left. A chapter with no body text still produces one page holding
        // just its title lines.
        if (textLines.size() != 0) {
            TextPage textPage = new TextPage();
            textPage.setBookId(bookId);
            textPage.setPosition(textPageList.size());
            textPage.setTitle(chapter.getName());
            textPage.setChapter(chapter.getChapter());
            textPage.setLines(new ArrayList<>(textLines));
            textPage.setTitleLines(titleLines);
            textPageList.add(textPage);
            textLines.clear();
            if (pageMode == 2) {
                // In scroll mode the last page is only as tall as its content. In page mode it is
                // full height.
                textPage.setHeight((int) lastTextPageY);
            } else {
                textPage.setHeight(mDisplayHeight);
            }
        }

        //设置完整进度
        for (TextPage page : textPageList) {
            // Progress is 1-based over the whole list, so three pages show "1/3", "2/3" and "3/3".
            page.setProgress((page.getPosition() + 1) + "/" + textPageList.size());
            page.setPercent(NumUtils.div(page.getPosition(), textPageList.size(), 2));
        }
        Log.e("nino", "章节：" + chapter.getChapter() + "loadTxtPages 线程：" + Thread.currentThread() + "  txtPage:" + textPageList.size());
        return textPageList;
    }

    /**
     * Full-height page with no lines. It is given no position here, unlike the text pages.
     */
    private TextPage buildCopyrightPage(int bookId, CataloguesBean chapter) {
        TextPage textPage = new TextPage();
        textPage.setBookId(bookId);
        textPage.setTitle(chapter.getName());
        textPage.setChapter(chapter.getChapter());
        textPage.setHeight(mDisplayHeight);
        //版权页
        textPage.setType(TextPage.TYPE_COPYRIGHT);
        return textPage;
    }

}
