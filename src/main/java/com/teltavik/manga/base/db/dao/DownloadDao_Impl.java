/*
 * Persists downloaded-book summaries in download_book and serves them by book id, or by state
 * either in pages of 20 or all at once, newest updateTime first. Writes cover insert-or-replace,
 * update by bookId, delete by book and delete all. Each write runs in its own transaction, marked
 * successful only after the statement returns and ended in finally. Reads bind their arguments
 * into a pooled RoomSQLiteQuery, map rows with one shared converter, then close the cursor and
 * release the query in finally. No results are kept in fields between calls, so every method goes
 * to the database.
 */
package com.teltavik.manga.base.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltavik.manga.base.db.beans.DownloadBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class DownloadDao_Impl implements DownloadDao {
  private final RoomDatabase __db;

  /**
   * Inserts with OR REPLACE, so saving a book whose row collides with a stored one on a primary or
   * unique key overwrites that row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDownloadBean;

  /**
   * Updates the row whose bookId matches the bean, binding all eight columns plus the key.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDownloadBean;

  /**
   * Shared compiled delete for one book; acquired and released around each deleteDownloadBook
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDownloadBook;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadBean = new EntityInsertionAdapter<DownloadBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `download_book`(`bookId`,`cover`,`stateName`,`name`,`count`,`state`,`allCount`,`updateTime`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadBean value) {
        // Placeholders follow the column list: bookId, cover, stateName, name, count, state,
        // allCount, updateTime; null strings go in as SQL NULL.
        stmt.bindLong(1, value.getBookId());
        if (value.getCover() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCover());
        }
        if (value.getStateName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStateName());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getCount());
        stmt.bindLong(6, value.getState());
        stmt.bindLong(7, value.getAllCount());
        // updateTime is bound as a long, and the list queries below sort on it, newest first.
        stmt.bindLong(8, value.getUpdateTime());
      }
    };
    this.__updateAdapterOfDownloadBean = new EntityDeletionOrUpdateAdapter<DownloadBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an update that would collide with another row on a unique key deletes
        // that row instead of failing.
        return "UPDATE OR REPLACE `download_book` SET `bookId` = ?,`cover` = ?,`stateName` = ?,`name` = ?,`count` = ?,`state` = ?,`allCount` = ?,`updateTime` = ? WHERE `bookId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadBean value) {
        stmt.bindLong(1, value.getBookId());
        if (value.getCover() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCover());
        }
        if (value.getStateName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStateName());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getCount());
        stmt.bindLong(6, value.getState());
        stmt.bindLong(7, value.getAllCount());
        stmt.bindLong(8, value.getUpdateTime());
        // The ninth placeholder is the WHERE key; it uses the same getBookId value as the first,
        // so the update rewrites the row with the bean's current bookId.
        stmt.bindLong(9, value.getBookId());
      }
    };
    this.__preparedStmtOfDeleteDownloadBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM download_book WHERE bookId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM download_book";
        return _query;
      }
    };
  }

  @Override
  public long insertDownloadBean(DownloadBean download) {
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted or replacing row.
      long _result = __insertionAdapterOfDownloadBean.insertAndReturnId(download);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateDownloadBook(DownloadBean down) {
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfDownloadBean.handle(down);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteDownloadBook(int bookId) {
    // The book id is bound before the transaction begins; release happens in finally so the
    // statement is freed even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDownloadBook.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bookId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDownloadBook.release(_stmt);
    }
  }

  @Override
  public int downloadBookCount(int bookId) {
    // count(*) yields exactly one row, so the 0 fallback below only covers an empty cursor.
    final String _sql = "SELECT count(*) FROM download_book WHERE bookId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public DownloadBean getDownloadBookByBookId(int bookId) {
    final String _sql = "SELECT * FROM download_book WHERE bookId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final DownloadBean _result;
      if(_cursor.moveToFirst()) {
        _result = __convertCursorToDownloadBean(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadBean> getDownloadBookList(int state, int start) {
    // A page of at most 20 rows in the given state. start is a row offset, not a page number:
    // start 0 gives the 20 newest, start 20 the next 20. An offset past the last row gives an
    // empty list.
    final String _sql = "SELECT * FROM download_book WHERE state=? ORDER BY updateTime DESC LIMIT 20 OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, state);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The cursor count only presizes the list; every row is mapped through the shared converter.
      final List<DownloadBean> _result = new ArrayList<DownloadBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadBean _item;
        _item = __convertCursorToDownloadBean(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadBean> getDownloadAllBookList(int state) {
    // The same filter and order as the paged query but with no limit, so every book in that state
    // is returned.
    final String _sql = "SELECT * FROM download_book WHERE state=? ORDER BY updateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, state);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<DownloadBean> _result = new ArrayList<DownloadBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadBean _item;
        _item = __convertCursorToDownloadBean(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Each column is looked up by name and copied through the bean's setter only when present; a
   * missing column (index -1) leaves the constructed bean's value.
   */
  private DownloadBean __convertCursorToDownloadBean(Cursor _cursor) {
    DownloadBean _entity;
    final int _cursorIndexOfBookId = _cursor.getColumnIndex("bookId");
    final int _cursorIndexOfCover = _cursor.getColumnIndex("cover");
    final int _cursorIndexOfStateName = _cursor.getColumnIndex("stateName");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final int _cursorIndexOfCount = _cursor.getColumnIndex("count");
    final int _cursorIndexOfState = _cursor.getColumnIndex("state");
    final int _cursorIndexOfAllCount = _cursor.getColumnIndex("allCount");
    final int _cursorIndexOfUpdateTime = _cursor.getColumnIndex("updateTime");
    {
      _entity = new DownloadBean();
      final int _tmpBookId;
      if (_cursorIndexOfBookId != -1) {
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        _entity.setBookId(_tmpBookId);
      }
      final String _tmpCover;
      if (_cursorIndexOfCover != -1) {
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _entity.setCover(_tmpCover);
      }
      final String _tmpStateName;
      if (_cursorIndexOfStateName != -1) {
        _tmpStateName = _cursor.getString(_cursorIndexOfStateName);
        _entity.setStateName(_tmpStateName);
      }
      final String _tmpName;
      if (_cursorIndexOfName != -1) {
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _entity.setName(_tmpName);
      }
      final int _tmpCount;
      if (_cursorIndexOfCount != -1) {
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _entity.setCount(_tmpCount);
      }
      final int _tmpState;
      if (_cursorIndexOfState != -1) {
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _entity.setState(_tmpState);
      }
      final int _tmpAllCount;
      if (_cursorIndexOfAllCount != -1) {
        _tmpAllCount = _cursor.getInt(_cursorIndexOfAllCount);
        _entity.setAllCount(_tmpAllCount);
      }
      // updateTime is read as a long to match how it was bound; the other numeric columns are read
      // as int.
      final long _tmpUpdateTime;
      if (_cursorIndexOfUpdateTime != -1) {
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _entity.setUpdateTime(_tmpUpdateTime);
      }
    }
    return _entity;
  }
}
