/*
 * Keeps a table of chapter download records holding book, chapter, url, unzip code, name and crc.
 * Callers can add one or many records, remove one book's chapter or every record, and list all
 * records. Each write runs in its own transaction, marked successful only after the statement
 * returns and ended in finally, so a failure rolls it back. The two deletes use shared compiled
 * statements acquired and released around each call. The list read maps every cursor row through
 * one name-based mapping method.
 */
package com.teltavik.manga.base.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltavik.manga.base.db.beans.ChapterDownLoadBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ChapterDownloadDao_Impl implements ChapterDownloadDao {
  private final RoomDatabase __db;

  /**
   * Inserts with OR ABORT, so a key or constraint collision throws instead of replacing the stored
   * row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfChapterDownLoadBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDownloaded;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChapterDownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChapterDownLoadBean = new EntityInsertionAdapter<ChapterDownLoadBean>(__db) {
      @Override
      public String createQuery() {
        // nullif sends an id of 0 as NULL, so a bean whose id was never set does not store the
        // literal 0 in the id column.
        return "INSERT OR ABORT INTO `chapter`(`id`,`bookId`,`url`,`unzipCode`,`chapter`,`name`,`crc`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterDownLoadBean value) {
        // Placeholder order matches the column list: id, bookId, url, unzipCode, chapter, name,
        // crc; null strings are bound as SQL NULL.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.bookId);
        if (value.url == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.url);
        }
        if (value.unzipCode == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.unzipCode);
        }
        stmt.bindLong(5, value.chapter);
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        stmt.bindLong(7, value.crc);
      }
    };
    this.__preparedStmtOfDeleteDownloaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chapter WHERE bookId=? AND chapter=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chapter";
        return _query;
      }
    };
  }

  @Override
  public long insertChapter(ChapterDownLoadBean chapterDownLoad) {
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted record; on a conflict the abort throws, success is
      // never marked, and the finally block rolls the transaction back.
      long _result = __insertionAdapterOfChapterDownLoadBean.insertAndReturnId(chapterDownLoad);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertChapter(List<ChapterDownLoadBean> listDownLoadBeans) {
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so one failing record undoes the records inserted
      // before it in the same call.
      long[] _result = __insertionAdapterOfChapterDownLoadBean.insertAndReturnIdsArray(listDownLoadBeans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes only rows that match both bookId and chapter; the number removed is not returned.
   */
  @Override
  public void deleteDownloaded(int bookId, int chapter) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDownloaded.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bookId);
    // The second placeholder is the chapter number, for example (7, 3) deletes chapter 3 of book
    // 7.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, chapter);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDownloaded.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ChapterDownLoadBean> getAll() {
    // Reads every row with no ORDER BY, so the list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM chapter";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The row count only sizes the list up front; rows are appended as the cursor advances.
      final List<ChapterDownLoadBean> _result = new ArrayList<ChapterDownLoadBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChapterDownLoadBean _item;
        _item = __convertCursorToChapterDownLoadBean(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Columns are found by name; a column the cursor lacks (index -1) leaves that field as the new
   * bean has it.
   */
  private ChapterDownLoadBean __convertCursorToChapterDownLoadBean(Cursor _cursor) {
    ChapterDownLoadBean _entity;
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfBookId = _cursor.getColumnIndex("bookId");
    final int _cursorIndexOfUrl = _cursor.getColumnIndex("url");
    final int _cursorIndexOfUnzipCode = _cursor.getColumnIndex("unzipCode");
    final int _cursorIndexOfChapter = _cursor.getColumnIndex("chapter");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final int _cursorIndexOfCrc = _cursor.getColumnIndex("crc");
    {
      _entity = new ChapterDownLoadBean();
      if (_cursorIndexOfId != -1) {
        // id and crc are read as long, the other numeric columns as int.
        _entity.id = _cursor.getLong(_cursorIndexOfId);
      }
      if (_cursorIndexOfBookId != -1) {
        _entity.bookId = _cursor.getInt(_cursorIndexOfBookId);
      }
      if (_cursorIndexOfUrl != -1) {
        _entity.url = _cursor.getString(_cursorIndexOfUrl);
      }
      if (_cursorIndexOfUnzipCode != -1) {
        _entity.unzipCode = _cursor.getString(_cursorIndexOfUnzipCode);
      }
      if (_cursorIndexOfChapter != -1) {
        _entity.chapter = _cursor.getInt(_cursorIndexOfChapter);
      }
      if (_cursorIndexOfName != -1) {
        _entity.name = _cursor.getString(_cursorIndexOfName);
      }
      if (_cursorIndexOfCrc != -1) {
        _entity.crc = _cursor.getLong(_cursorIndexOfCrc);
      }
    }
    return _entity;
  }
}
