/*
 * Room database over five entity tables, reached through get. The first call to get builds one
 * database in the file manga.db, and every later call returns that same instance. Each abstract
 * accessor yields the DAO for one table. The version is 1 and no migrations are added to the
 * builder.
 */
package com.teltavik.manga.base.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.teltavik.manga.base.db.beans.ChapterDownLoadBean;
import com.teltavik.manga.base.db.beans.DownloadBean;
import com.teltavik.manga.base.db.beans.ReadDownLoadBean;
import com.teltavik.manga.base.db.dao.CatalogBeanDao;
import com.teltavik.manga.base.db.dao.ChapterDownloadDao;
import com.teltavik.manga.base.db.dao.DownloadDao;
import com.teltavik.manga.base.db.dao.MessageDao;
import com.teltavik.manga.base.db.dao.ReadDownLoadDao;
import com.teltavik.manga.page.mine.bean.MessageBean;
import com.teltavik.manga.page.novel.bean.CataloguesBean;

/**
 * The app's one local database; its implementation is AppDatabase_Impl.
 */
@Database(entities = {CataloguesBean.class, ChapterDownLoadBean.class, DownloadBean.class, MessageBean.class,
        ReadDownLoadBean.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static final String DB_NAME = "manga.db";
    private static volatile AppDatabase sInstance;

    // Double-checked locking. The volatile field lets the fast path skip the lock, and the second
    // null check inside it stops two threads that both saw null from building two databases.
    public static AppDatabase get(Context context) {
        if (sInstance == null) {
            synchronized (AppDatabase.class) {
                if (sInstance == null) {
                    // The application context is used so the singleton holds no reference to
                    // whichever activity called get first.
                    sInstance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DB_NAME)
                            .build();
                }
            }
        }
        return sInstance;
    }

    public abstract CatalogBeanDao catalogBeanDao();

    public abstract ChapterDownloadDao chapterDownloadDao();

    public abstract DownloadDao downloadDao();

    public abstract MessageDao messageDao();

    public abstract ReadDownLoadDao readDownLoadDao();
}
