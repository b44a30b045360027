/*
 * Stores ReadDownLoadBean rows in the read_down_load table through Room; reads and deletes select
 * rows by bookId. The constructor binds an insert adapter, an update adapter and one reusable
 * delete statement to the given RoomDatabase. Each write runs in a transaction that is marked
 * successful only after the statement succeeds. getReadDownLoadByBookId maps a single row by
 * column name through convertReadDownLoadBean, then closes the cursor and releases the query in
 * finally.
 */
package com.teltavik.manga.base.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltavik.manga.base.db.beans.ReadDownLoadBean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadDownLoadDao_Impl implements ReadDownLoadDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfReadDownLoadBean;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfReadDownLoadBean;

  private final SharedSQLiteStatement __delReadDownLoadStatement;

  public ReadDownLoadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadDownLoadBean = new EntityInsertionAdapter<ReadDownLoadBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a bean whose id was never set is inserted without
        // an explicit id. A non-zero id that clashes with an existing row replaces that row.
        return "INSERT OR REPLACE INTO `read_down_load`(`id`,`bookId`,`chapterId`,`isFinish`,`isUser`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadDownLoadBean value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.bookId);
        stmt.bindLong(3, value.chapterId);
        // isFinish is a String that may be null, and it is stored as text.
        if (value.isFinish == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.isFinish);
        }
        stmt.bindLong(5, value.isUser);
      }
    };
    this.__updateAdapterOfReadDownLoadBean = new EntityDeletionOrUpdateAdapter<ReadDownLoadBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `read_down_load` SET `id` = ?,`bookId` = ?,`chapterId` = ?,`isFinish` = ?,`isUser` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadDownLoadBean value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.bookId);
        stmt.bindLong(3, value.chapterId);
        if (value.isFinish == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.isFinish);
        }
        stmt.bindLong(5, value.isUser);
        // The last parameter is the WHERE id, so the row changed is the one with the bean's
        // current id.
        stmt.bindLong(6, value.id);
      }
    };
    this.__delReadDownLoadStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row for the book, not just one, and delReadDownLoad returns how many went.
        final String _query = "DELETE FROM read_down_load WHERE bookId=?";
        return _query;
      }
    };
  }

  @Override
  public long[] insertReadDownLoad(final ReadDownLoadBean... beans) {
    __db.beginTransaction();
    try {
      // Returns one row id per bean in input order; for a bean inserted with id 0, this is the id
      // the database stored.
      final long[] _result = __insertionAdapterOfReadDownLoadBean.insertAndReturnIdsArray(beans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateReadDownLoad(final ReadDownLoadBean bean) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // Stays 0 when no row has the bean's id.
      _total += __updateAdapterOfReadDownLoadBean.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delReadDownLoad(final int bookId) {
    // Acquired before the transaction and released after endTransaction in finally, so the pooled
    // statement always goes back.
    final SupportSQLiteStatement _stmt = __delReadDownLoadStatement.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, bookId);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __delReadDownLoadStatement.release(_stmt);
    }
  }

  @Override
  public ReadDownLoadBean getReadDownLoadByBookId(final int BookId) {
    // There is no ORDER BY or LIMIT, so when several rows share the bookId, only the first one the
    // cursor yields is mapped, and which row that is is not fixed.
    final String _sql = "SELECT * FROM read_down_load WHERE bookId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, BookId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final ReadDownLoadBean _result;
      if(_cursor.moveToFirst()) {
        _result = convertReadDownLoadBean(_cursor);
      } else {
        // Returns null when the book has no row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Expects the cursor on a row. Columns the cursor lacks are skipped, leaving the values a new
  // ReadDownLoadBean starts with.
  private ReadDownLoadBean convertReadDownLoadBean(final Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfBookId = cursor.getColumnIndex("bookId");
    final int _cursorIndexOfChapterId = cursor.getColumnIndex("chapterId");
    final int _cursorIndexOfIsFinish = cursor.getColumnIndex("isFinish");
    final int _cursorIndexOfIsUser = cursor.getColumnIndex("isUser");
    final ReadDownLoadBean _item;
    _item = new ReadDownLoadBean();
    final long _tmpId;
    if (_cursorIndexOfId != -1) {
      _tmpId = cursor.getLong(_cursorIndexOfId);
      _item.id = _tmpId;
    }
    final int _tmpBookId;
    if (_cursorIndexOfBookId != -1) {
      _tmpBookId = cursor.getInt(_cursorIndexOfBookId);
      _item.bookId = _tmpBookId;
    }
    final int _tmpChapterId;
    if (_cursorIndexOfChapterId != -1) {
      _tmpChapterId = cursor.getInt(_cursorIndexOfChapterId);
      _item.chapterId = _tmpChapterId;
    }
    final String _tmpIsFinish;
    if (_cursorIndexOfIsFinish != -1) {
      _tmpIsFinish = cursor.getString(_cursorIndexOfIsFinish);
      _item.isFinish = _tmpIsFinish;
    }
    final int _tmpIsUser;
    if (_cursorIndexOfIsUser != -1) {
      _tmpIsUser = cursor.getInt(_cursorIndexOfIsUser);
      _item.isUser = _tmpIsUser;
    }
    return _item;
  }
}
