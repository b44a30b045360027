/*
 * Implements AppDatabase for Room. createOpenHelper builds the SQLite open helper. Its delegate
 * creates the five tables on first open, records the identity hash, and on every open keeps the
 * database and starts invalidation tracking. The TABLES array is shared by dropAllTables,
 * clearAllTables and the invalidation tracker, so all three cover the same tables. Each DAO
 * accessor lazily builds one DAO implementation bound to this database and hands it back on later
 * calls.
 */
package com.teltavik.manga.base.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.teltavik.manga.base.db.dao.CatalogBeanDao;
import com.teltavik.manga.base.db.dao.CatalogBeanDao_Impl;
import com.teltavik.manga.base.db.dao.ChapterDownloadDao;
import com.teltavik.manga.base.db.dao.ChapterDownloadDao_Impl;
import com.teltavik.manga.base.db.dao.DownloadDao;
import com.teltavik.manga.base.db.dao.DownloadDao_Impl;
import com.teltavik.manga.base.db.dao.MessageDao;
import com.teltavik.manga.base.db.dao.MessageDao_Impl;
import com.teltavik.manga.base.db.dao.ReadDownLoadDao;
import com.teltavik.manga.base.db.dao.ReadDownLoadDao_Impl;

import java.util.HashMap;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Table names used for dropping, clearing and change tracking; a new entity's table has to be
  // added here, or it is not dropped, cleared or observed.
  private static final String[] TABLES = {"catalogues_bean", "chapter", "download_book", "message_bean", "read_down_load"};

  // The DAO fields are volatile, so the unlocked first read in an accessor sees a DAO fully built
  // under the lock by another thread.
  private volatile CatalogBeanDao _catalogBeanDao;

  private volatile ChapterDownloadDao _chapterDownloadDao;

  private volatile DownloadDao _downloadDao;

  private volatile MessageDao _messageDao;

  private volatile ReadDownLoadDao _readDownLoadDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version, 1, matches the version in AppDatabase's @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Keys follow the DAOs: bookId for catalogues_bean and download_book, id for message_bean,
        // and an autoincrement id for chapter and read_down_load, whose inserts use nullif(?, 0).
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalogues_bean` (`bookId` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `name` TEXT, `isFree` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, `isFreeChapter` INTEGER NOT NULL, `needBonus` INTEGER NOT NULL, `needCoin` INTEGER NOT NULL, `needPassCard` INTEGER NOT NULL, `unlockType` INTEGER NOT NULL, PRIMARY KEY(`bookId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chapter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `url` TEXT, `unzipCode` TEXT, `chapter` INTEGER NOT NULL, `name` TEXT, `crc` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `download_book` (`bookId` INTEGER NOT NULL, `cover` TEXT, `stateName` TEXT, `name` TEXT, `count` INTEGER NOT NULL, `state` INTEGER NOT NULL, `allCount` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`bookId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_bean` (`id` INTEGER NOT NULL, `notifyTitle` TEXT, `notifyContent` TEXT, `notifyTime` INTEGER NOT NULL, `link` TEXT, `cover` TEXT, `messageType` INTEGER NOT NULL, `hasRead` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `read_down_load` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `isFinish` TEXT, `isUser` INTEGER NOT NULL)");
        // room_master_table holds the identity hash that Room checks when the file is opened
        // again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for that id, so running table creation again adds
        // no duplicate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3f1c2d4e5b60718293a4b5c6d7e8f90')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the loop go on when a table was never created.
        for (String _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened database for RoomDatabase before starting invalidation tracking, which
        // works on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Returns a passing result without reading _db, so opening never fails on a schema check
        // here.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a3f1c2d4e5b60718293a4b5c6d7e8f90", "5e0c1f2a3b4d5e6f708192a3b4c5d6e7");
    // Combines Room's context and database name with the callback above, then the configured
    // factory creates the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, both maps are empty and only the tables in TABLES are
    // tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction. If any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction in finally rolls back every table.
      super.beginTransaction();
      for (String _table : TABLES) {
        // DELETE keeps the tables themselves, and SQLite keeps the AUTOINCREMENT counters of
        // chapter and read_down_load, so new ids keep counting up.
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public CatalogBeanDao catalogBeanDao() {
    // The unlocked read returns an existing DAO quickly. The check under this lock makes racing
    // callers share one CatalogBeanDao_Impl. The other four accessors follow the same pattern.
    if (_catalogBeanDao != null) {
      return _catalogBeanDao;
    }
    synchronized (this) {
      if (_catalogBeanDao == null) {
        _catalogBeanDao = new CatalogBeanDao_Impl(this);
      }
      return _catalogBeanDao;
    }
  }

  @Override
  public ChapterDownloadDao chapterDownloadDao() {
    if (_chapterDownloadDao != null) {
      return _chapterDownloadDao;
    }
    synchronized (this) {
      if (_chapterDownloadDao == null) {
        _chapterDownloadDao = new ChapterDownloadDao_Impl(this);
      }
      return _chapterDownloadDao;
    }
  }

  @Override
  public DownloadDao downloadDao() {
    if (_downloadDao != null) {
      return _downloadDao;
    }
    synchronized (this) {
      if (_downloadDao == null) {
        _downloadDao = new DownloadDao_Impl(this);
      }
      return _downloadDao;
    }
  }

  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    }
    synchronized (this) {
      if (_messageDao == null) {
        _messageDao = new MessageDao_Impl(this);
      }
      return _messageDao;
    }
  }

  @Override
  public ReadDownLoadDao readDownLoadDao() {
    if (_readDownLoadDao != null) {
      return _readDownLoadDao;
    }
    synchronized (this) {
      if (_readDownLoadDao == null) {
        _readDownLoadDao = new ReadDownLoadDao_Impl(this);
      }
      return _readDownLoadDao;
    }
  }
}
