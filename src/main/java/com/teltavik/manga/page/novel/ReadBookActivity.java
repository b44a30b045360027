/*
 * Shows a book chapter by chapter on a BookPageView. Once the view has a size, it sets
 * PageLoader's page area, fetches the catalogue and opens the requested chapter. Opening a chapter
 * downloads and unzips its text into the book cache when needed, off the main thread, and then has
 * PageLoader split it into TextPages. mCatalogues, mChapterIndex, mPages and mPageIndex change
 * only in main-thread callbacks. Before leaving, a back press may go through the add-to-library or
 * recommendation dialog, depending on ReadBookProvider.
 */
package com.teltavik.manga.page.novel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.teltavik.manga.R;
import com.teltavik.manga.base.cache.BookCacheManager;
import com.teltavik.manga.base.network.NetworkManager;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.base.utils.UIUtil;
import com.teltavik.manga.page.novel.bean.BookDetailCataloguesBean;
import com.teltavik.manga.page.novel.bean.CataloguesBean;
import com.teltavik.manga.page.novel.bean.ZipUrlBean;
import com.teltavik.manga.page.novel.datasource.ReadBookProvider;
import com.teltavik.manga.page.novel.dialog.ReadBackConfirmDialog;
import com.teltavik.manga.page.novel.dialog.RecommendBookDialog;
import com.teltavik.manga.page.novel.model.PageLoader;
import com.teltavik.manga.page.novel.model.PageRender;
import com.teltavik.manga.page.novel.model.TextPage;
import com.teltavik.manga.page.novel.view.BookPageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipInputStream;

/**
 * The reader: one page at a time of a book's chapter. Tapping the right half turns to the next
 * page (past the last one, to the next chapter), the left half to the previous page.
 */
public class ReadBookActivity extends AppCompatActivity {
    private static final String TAG = "ReadBookActivity";
    private static final String EXTRA_BOOK_ID = "bookId";
    /**
     * Carries a chapter number, not a catalogue index; loadCatalogue looks that number up in the
     * catalogue.
     */
    private static final String EXTRA_CHAPTER = "chapter";
    /**
     * Holds the catalogue and chapter loads, and onDestroy clears it; the addToShelf request is
     * not added to it.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private BookPageView mPageView;
    private int mBookId;
    /**
     * Empty until the catalogue arrives, so a tap that comes earlier can't open a chapter.
     */
    private List<CataloguesBean> mCatalogues = new ArrayList<>();
    /**
     * The index in mCatalogues of the chapter shown.
     */
    private int mChapterIndex = -1;
    /**
     * The current chapter's pages; when the list is empty, showPage passes null to the view.
     */
    private List<TextPage> mPages = new ArrayList<>();
    /**
     * Reset to 0 whenever a chapter opens, so every chapter starts at its first page, including
     * one reached by paging forward.
     */
    private int mPageIndex;

    /**
     * chapter counts from 1.
     */
    public static void start(Context context, int bookId, int chapter) {
        Intent intent = new Intent(context, ReadBookActivity.class);
        intent.putExtra(EXTRA_BOOK_ID, bookId);
        intent.putExtra(EXTRA_CHAPTER, chapter);
        context.startActivity(intent);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_book);
        mPageView = findViewById(R.id.bookPageView);
        mBookId = getIntent().getIntExtra(EXTRA_BOOK_ID, 0);
        // Falls back to the first chapter when no chapter extra was passed.
        int chapter = getIntent().getIntExtra(EXTRA_CHAPTER, 1);
        // Only ACTION_UP turns a page, so one tap turns once. Returning true consumes every event,
        // so the view's own touch handling never runs.
        mPageView.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // On a view 1080 pixels wide, a tap at x 600 goes forward and one at x 540 goes
                // back, because the exact middle counts as the left half.
                if (event.getX() > view.getWidth() / 2f) {
                    nextPage();
                } else {
                    previousPage();
                }
            }
            return true;
        });
        // the page size is known once the view is laid out
        mPageView.post(() -> {
            // The page height leaves out the top and bottom margins: a 2000-pixel view with 28 dp
            // margins at density 3 gets 2000 - 168 = 1832 pixels.
            PageLoader.get().setPageDisplaySize(mPageView.getWidth(),
                    mPageView.getHeight() - PageRender.get().getMarginHeight() * 2);
            // Requested only after the page size is set, so no chapter is laid out at a zero size.
            loadCatalogue(chapter);
        });
    }

    private void loadCatalogue(int chapter) {
        mDisposables.add(NetworkManager.getCoreInterface().bookDetailCatalogues(mBookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    BookDetailCataloguesBean data = response.getData();
                    if (!response.isSuccess() || data == null || data.getCatalogues() == null) {
                        UIUtil.showShortToast(R.string.read_load_fail);
                        return;
                    }
                    mCatalogues = data.getCatalogues();
                    // If no entry carries the requested chapter number, the loop ends without
                    // opening anything and no message is shown.
                    for (int i = 0; i < mCatalogues.size(); i++) {
                        if (mCatalogues.get(i).getChapter() == chapter) {
                            openChapter(i);
                            return;
                        }
                    }
                }, throwable -> {
                    Log.e(TAG, "loadCatalogue failed", throwable);
                    UIUtil.showShortToast(R.string.read_load_fail);
                }));
    }

    /**
     * Downloads the chapter when it is free and not cached yet, then shows its first page.
     */
    private void openChapter(int index) {
        // Read on the main thread; the background step uses this captured entry rather than the
        // list.
        CataloguesBean chapter = mCatalogues.get(index);
        mDisposables.add(Observable.fromCallable(() -> {
                    // Only free chapters are downloaded; a paid chapter skips the download and
                    // goes to PageLoader as it is.
                    if (chapter.isFree() && !PageLoader.get().isChapterCached(mBookId, chapter)) {
                        downloadChapter(chapter);
                    }
                    return chapter;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> {
                    // Set only after a successful load, so a failed open keeps the previous
                    // chapter and its pages on screen.
                    mChapterIndex = index;
                    mPages = PageLoader.get().loadPageList(mBookId, loaded);
                    mPageIndex = 0;
                    showPage();
                }, throwable -> {
                    Log.e(TAG, "openChapter failed", throwable);
                    UIUtil.showShortToast(R.string.read_load_fail);
                }));
    }

    /**
     * Unpacks the chapter's zipped text into the book cache, under the name BookCacheManager gives.
     */
    private void downloadChapter(CataloguesBean chapter) throws IOException {
        // Runs on the IO thread inside openChapter's callable; an IOException here fails that
        // stream, which shows the load-failure toast.
        HttpResponse<ZipUrlBean> response = NetworkManager.getCoreInterface()
                .getZipUrl(mBookId, chapter.getChapter()).blockingFirst();
        if (!response.isSuccess() || response.getData() == null) {
            throw new IOException("no download for chapter " + chapter.getChapter() + ": " + response.getMsg());
        }
        String fileName = BookCacheManager.instance.nameToFileName(chapter.name, String.valueOf(mBookId), chapter.chapter);
        File file = new File(BookCacheManager.instance.getBooksDirectory(), fileName);
        // Writes go to a .part file that is renamed only once it is complete, so an interrupted
        // download never leaves a truncated file under the cached name.
        File partFile = new File(file.getPath() + ".part");
        try (InputStream in = new URL(response.getData().getUrl()).openStream();
             ZipInputStream zip = new ZipInputStream(in)) {
            // Only the first entry of the archive is copied; an archive with no entries is an
            // error.
            if (zip.getNextEntry() == null) {
                throw new IOException("empty chapter file");
            }
            try (OutputStream out = new FileOutputStream(partFile)) {
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 at the end of the current entry, not at the end of the whole
                // archive.
                while ((read = zip.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        }
        // renameTo reports failure by returning false rather than throwing, so the failure is
        // turned into an IOException here.
        if (!partFile.renameTo(file)) {
            throw new IOException("cannot store " + file);
        }
    }

    private void showPage() {
        mPageView.setPage(mPages.isEmpty() ? null : mPages.get(mPageIndex));
    }

    private void nextPage() {
        // With 12 pages and mPageIndex at 11 this test fails, and the next chapter opens if the
        // catalogue has one after mChapterIndex.
        if (mPageIndex < mPages.size() - 1) {
            mPageIndex++;
            showPage();
        } else if (mChapterIndex >= 0 && mChapterIndex < mCatalogues.size() - 1) {
            openChapter(mChapterIndex + 1);
        }
    }

    private void previousPage() {
        // Paging back stops at the chapter's first page and never opens the previous chapter.
        if (mPageIndex > 0) {
            mPageIndex--;
            showPage();
        }
    }

    /**
     * The first back of the day asks to add the book to the library, then recommends books; later
     * backs that day leave at once.
     */
    @Override
    public void onBackPressed() {
        // After a dialog is dismissed, onBackPressed is called again, so these checks run anew and
        // the next branch decides what follows.
        if (ReadBookProvider.get().isTodayShowAddLibrary(mBookId)) {
            ReadBackConfirmDialog dialog = new ReadBackConfirmDialog(this, mBookId);
            dialog.setOnDialogListener(new ReadBackConfirmDialog.OnDialogListener() {
                @Override
                public void onNextTime() {
                    dialog.dismiss();
                    onBackPressed();
                }

                @Override
                public void onAdd() {
                    // Starts the shelf request before the dialog closes; the request goes on even
                    // if the activity finishes first.
                    addToShelf();
                    dialog.dismiss();
                    onBackPressed();
                }
            });
            dialog.show();
        } else if (ReadBookProvider.get().isTodayFirstClickBack(mBookId)) {
            RecommendBookDialog dialog = new RecommendBookDialog(this, mBookId);
            // This path finishes the activity directly instead of running onBackPressed again.
            dialog.setListener(() -> {
                dialog.dismiss();
                finish();
            });
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    private void addToShelf() {
        JsonObject body = new JsonObject();
        body.addProperty("bookId", mBookId);
        // not tied to this screen: the request goes on after the reader closes
        NetworkManager.getCoreInterface().addToShelf(body)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // A refused request is only logged, and the user sees no message.
                    if (!response.isSuccess()) {
                        Log.e(TAG, "addToShelf refused: " + response.getMsg());
                    }
                }, throwable -> Log.e(TAG, "addToShelf failed", throwable));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing here stops pending catalogue and chapter callbacks from touching views after
        // destruction.
        mDisposables.clear();
    }
}
