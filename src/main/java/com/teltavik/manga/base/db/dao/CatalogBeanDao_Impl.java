/*
 * Stores and reads book catalogue entries in the catalogues_bean table through Room's statement
 * adapters, all bound to one RoomDatabase. Each write (insert, update, delete by book) runs in its
 * own transaction. The transaction is marked successful only after the statement returns and is
 * ended in a finally block, so a thrown error rolls the write back. The one read binds a book id
 * into a pooled query and maps the first matching row through a shared cursor-to-bean method. It
 * then closes the cursor and releases the query in finally. Insert and update bind the same ten
 * columns in the same order, with booleans stored as 1 or 0.
 */
package com.teltavik.manga.base.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltavik.manga.page.novel.bean.CataloguesBean;

import java.util.List;

@SuppressWarnings("unchecked")
public final class CatalogBeanDao_Impl implements CatalogBeanDao {
  /**
   * Every statement here runs on this database and shares its transaction state, so the begin,
   * success and end calls below apply to it.
   */
  private final RoomDatabase __db;

  /**
   * Writes beans with INSERT OR REPLACE, so a row that collides with a stored one on a primary or
   * unique key replaces it instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCataloguesBean;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCataloguesBean;

  /**
   * One compiled delete reused across calls; each acquire must be matched by a release, as
   * delCatalogues does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelCatalogues;

  public CatalogBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCataloguesBean = new EntityInsertionAdapter<CataloguesBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `catalogues_bean`(`bookId`,`chapter`,`name`,`isFree`,`isChecked`,`isFreeChapter`,`needBonus`,`needCoin`,`needPassCard`,`unlockType`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CataloguesBean value) {
        // Placeholders are 1-based and follow the column list in the query text, so reordering
        // either side means reordering both.
        stmt.bindLong(1, value.bookId);
        stmt.bindLong(2, value.chapter);
        // A null name is bound as SQL NULL because bindString does not accept null.
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        // Booleans are stored as 1 or 0; the cursor mapper treats any non-zero value as true.
        stmt.bindLong(4, value.isFree() ? 1L : 0L);
        stmt.bindLong(5, value.isChecked() ? 1L : 0L);
        stmt.bindLong(6, value.isFreeChapter() ? 1L : 0L);
        stmt.bindLong(7, value.getNeedBonus());
        stmt.bindLong(8, value.getNeedCoin());
        stmt.bindLong(9, value.getNeedPassCard());
        stmt.bindLong(10, value.getUnlockType());
      }
    };
    this.__updateAdapterOfCataloguesBean = new EntityDeletionOrUpdateAdapter<CataloguesBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets the new values overwrite another row they would collide with on a unique
        // key, rather than aborting the update.
        return "UPDATE OR REPLACE `catalogues_bean` SET `bookId` = ?,`chapter` = ?,`name` = ?,`isFree` = ?,`isChecked` = ?,`isFreeChapter` = ?,`needBonus` = ?,`needCoin` = ?,`needPassCard` = ?,`unlockType` = ? WHERE `bookId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CataloguesBean value) {
        stmt.bindLong(1, value.bookId);
        stmt.bindLong(2, value.chapter);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        stmt.bindLong(4, value.isFree() ? 1L : 0L);
        stmt.bindLong(5, value.isChecked() ? 1L : 0L);
        stmt.bindLong(6, value.isFreeChapter() ? 1L : 0L);
        stmt.bindLong(7, value.getNeedBonus());
        stmt.bindLong(8, value.getNeedCoin());
        stmt.bindLong(9, value.getNeedPassCard());
        stmt.bindLong(10, value.getUnlockType());
        // The eleventh placeholder feeds WHERE bookId, from the same field as the first, so the
        // row updated is the one with this bean's bookId.
        stmt.bindLong(11, value.bookId);
      }
    };
    this.__preparedStmtOfDelCatalogues = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM catalogues_bean WHERE bookId=?";
        return _query;
      }
    };
  }

  @Override
  public long[] insertCatalogues(CataloguesBean... cataloguesBeans) {
    // One transaction covers the whole batch: if any bean throws, success is never marked and
    // endTransaction rolls back every row of this call.
    __db.beginTransaction();
    try {
      // Yields one row id per bean, in argument order.
      long[] _result = __insertionAdapterOfCataloguesBean.insertAndReturnIdsArray(cataloguesBeans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertCatalogues(List<CataloguesBean> listBeans) {
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfCataloguesBean.insertAndReturnIdsArray(listBeans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed, which is 0 when no stored row has this bean's bookId.
   */
  @Override
  public int updateCatalogues(CataloguesBean cataloguesBeans) {
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfCataloguesBean.handle(cataloguesBeans);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delCatalogues(int bookId) {
    // The argument is bound before the transaction opens; the release in finally frees the shared
    // statement for the next caller even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelCatalogues.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bookId);
    __db.beginTransaction();
    try {
      // The count of removed rows, for example 0 when the book had no catalogue rows.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelCatalogues.release(_stmt);
    }
  }

  /**
   * Only the first matching row is mapped; if no row has this bookId the result is null, and any
   * further rows for the same book are ignored.
   */
  @Override
  public CataloguesBean getCataloguesByBookId(int bookId) {
    final String _sql = "SELECT * FROM catalogues_bean WHERE bookId=?";
    // Pooled query sized for one argument; it is released only after the cursor that reads from it
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final CataloguesBean _result;
      if(_cursor.moveToFirst()) {
        _result = __convertCursorToCataloguesBean(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Columns are located by name; getColumnIndex returns -1 for a column the cursor lacks, and that
   * bean field is then left as the new bean has it.
   */
  private CataloguesBean __convertCursorToCataloguesBean(Cursor _cursor) {
    CataloguesBean _entity;
    final int _cursorIndexOfBookId = _cursor.getColumnIndex("bookId");
    final int _cursorIndexOfChapter = _cursor.getColumnIndex("chapter");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final int _cursorIndexOfIsFree = _cursor.getColumnIndex("isFree");
    final int _cursorIndexOfIsChecked = _cursor.getColumnIndex("isChecked");
    final int _cursorIndexOfIsFreeChapter = _cursor.getColumnIndex("isFreeChapter");
    final int _cursorIndexOfNeedBonus = _cursor.getColumnIndex("needBonus");
    final int _cursorIndexOfNeedCoin = _cursor.getColumnIndex("needCoin");
    final int _cursorIndexOfNeedPassCard = _cursor.getColumnIndex("needPassCard");
    final int _cursorIndexOfUnlockType = _cursor.getColumnIndex("unlockType");
    {
      _entity = new CataloguesBean();
      if (_cursorIndexOfBookId != -1) {
        _entity.bookId = _cursor.getInt(_cursorIndexOfBookId);
      }
      if (_cursorIndexOfChapter != -1) {
        _entity.chapter = _cursor.getInt(_cursorIndexOfChapter);
      }
      if (_cursorIndexOfName != -1) {
        _entity.name = _cursor.getString(_cursorIndexOfName);
      }
      final boolean _tmpIsFreeChapter;
      if (_cursorIndexOfIsFree != -1) {
        // This value comes from the isFree column and goes to setFree; the isFreeChapter column is
        // read separately below.
        _tmpIsFreeChapter = (_cursor.getInt(_cursorIndexOfIsFree) != 0);
        _entity.setFree(_tmpIsFreeChapter);
      }
      final boolean _tmpIsChecked;
      if (_cursorIndexOfIsChecked != -1) {
        _tmpIsChecked = (_cursor.getInt(_cursorIndexOfIsChecked) != 0);
        _entity.setChecked(_tmpIsChecked);
      }
      final boolean _tmpIsFreeChapter_1;
      if (_cursorIndexOfIsFreeChapter != -1) {
        _tmpIsFreeChapter_1 = (_cursor.getInt(_cursorIndexOfIsFreeChapter) != 0);
        _entity.setFreeChapter(_tmpIsFreeChapter_1);
      }
      final int _tmpNeedBonus;
      if (_cursorIndexOfNeedBonus != -1) {
        _tmpNeedBonus = _cursor.getInt(_cursorIndexOfNeedBonus);
        _entity.setNeedBonus(_tmpNeedBonus);
      }
      final int _tmpNeedCoin;
      if (_cursorIndexOfNeedCoin != -1) {
        _tmpNeedCoin = _cursor.getInt(_cursorIndexOfNeedCoin);
        _entity.setNeedCoin(_tmpNeedCoin);
      }
      final int _tmpNeedPassCard;
      if (_cursorIndexOfNeedPassCard != -1) {
        _tmpNeedPassCard = _cursor.getInt(_cursorIndexOfNeedPassCard);
        _entity.setNeedPassCard(_tmpNeedPassCard);
      }
      final int _tmpUnlockType;
      if (_cursorIndexOfUnlockType != -1) {
        _tmpUnlockType = _cursor.getInt(_cursorIndexOfUnlockType);
        _entity.setUnlockType(_tmpUnlockType);
      }
    }
    return _entity;
  }
}
