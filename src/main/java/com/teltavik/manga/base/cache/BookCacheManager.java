package com.teltavik.manga.base.cache;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Where downloaded chapter texts are kept: one file per chapter in the books directory.
 */
public class BookCacheManager {
    public static final BookCacheManager instance = new BookCacheManager();

    private BookCacheManager() {
    }

    public File getBooksDirectory() {
        File dir = new File(Utils.getApp().getFilesDir(), "books");
        dir.mkdirs();
        return dir;
    }

    /**
     * The file name of a chapter, e.g. "12_3_Chapter 3.txt"; characters a file name can't hold
     * become '_'.
     */
    public String nameToFileName(String name, String bookId, int chapter) {
        String safeName = name == null ? "" : name.replaceAll("[\\\\/:*?\"<>|]", "_");
        return bookId + "_" + chapter + "_" + safeName + ".txt";
    }
}
