/*
 * Stores and reads MessageBean rows in the message_bean SQLite table through Room. The constructor
 * ties an insert adapter, an update adapter and three reusable statements to the one RoomDatabase
 * passed in. Each write method runs in its own transaction, which is marked successful only after
 * the statement has run, so an exception leaves it uncommitted. Reads bind their arguments to a
 * pooled RoomSQLiteQuery, walk the cursor and turn each row into a MessageBean through
 * convertMessageBean. Every pooled statement and query, and every cursor, is released or closed in
 * a finally block.
 */
package com.teltavik.manga.base.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltavik.manga.page.mine.bean.MessageBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  // The database that all adapters and statements below are bound to; every method opens and ends
  // its transactions on it.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE for whole beans, and both insertMessageData overloads
  // go through it.
  private final EntityInsertionAdapter __insertionAdapterOfMessageBean;

  // Update adapter whose handle() returns the number of rows it changed.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMessageBean;

  // Shared statements are compiled once and reused: acquire() hands out the cached statement and
  // release() must give it back, which each caller does in finally.
  private final SharedSQLiteStatement __updateMessageStatement;

  private final SharedSQLiteStatement __deleteMessageByIdStatement;

  private final SharedSQLiteStatement __deleteByMessageTypeStatement;

  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageBean = new EntityInsertionAdapter<MessageBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a bean that clashes with an existing row on a unique constraint
        // overwrites that row instead of failing, so inserting a message again with the same id
        // rewrites it.
        return "INSERT OR REPLACE INTO `message_bean`(`id`,`notifyTitle`,`notifyContent`,`notifyTime`,`link`,`cover`,`messageType`,`hasRead`,`isSelected`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageBean value) {
        // Parameter indexes follow the column order in the SQL above; nullable strings go through
        // bindNull rather than bindString.
        stmt.bindLong(1, value.getId());
        if (value.getNotifyTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNotifyTitle());
        }
        if (value.getNotifyContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNotifyContent());
        }
        stmt.bindLong(4, value.getNotifyTime());
        if (value.getLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLink());
        }
        if (value.getCover() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCover());
        }
        // The messageType column is filled from getPushMessageType, and convertMessageBean reads
        // it back into setPushMessageType.
        stmt.bindLong(7, value.getPushMessageType());
        final int _tmp;
        // Booleans are stored as 1 or 0, and reading treats any non-zero value as true.
        _tmp = value.isHasRead() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
      }
    };
    this.__updateAdapterOfMessageBean = new EntityDeletionOrUpdateAdapter<MessageBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `message_bean` SET `id` = ?,`notifyTitle` = ?,`notifyContent` = ?,`notifyTime` = ?,`link` = ?,`cover` = ?,`messageType` = ?,`hasRead` = ?,`isSelected` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getNotifyTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNotifyTitle());
        }
        if (value.getNotifyContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNotifyContent());
        }
        stmt.bindLong(4, value.getNotifyTime());
        if (value.getLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLink());
        }
        if (value.getCover() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCover());
        }
        stmt.bindLong(7, value.getPushMessageType());
        final int _tmp;
        _tmp = value.isHasRead() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        // The tenth parameter is the WHERE id, so a bean updates the row with its own id; if there
        // is no such row, nothing changes.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__updateMessageStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter order is hasRead first, then messageType, and updateMessage(int, boolean)
        // binds them in that order.
        final String _query = "UPDATE message_bean SET hasRead = ? WHERE messageType = ?";
        return _query;
      }
    };
    this.__deleteMessageByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message_bean WHERE id = ?";
        return _query;
      }
    };
    this.__deleteByMessageTypeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message_bean WHERE messageType = ?";
        return _query;
      }
    };
  }

  @Override
  public long[] insertMessageData(final MessageBean... bean) {
    __db.beginTransaction();
    try {
      // Returns one row id per bean in input order, and all the rows are written in a single
      // transaction.
      final long[] _result = __insertionAdapterOfMessageBean.insertAndReturnIdsArray(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertMessageData(final List<MessageBean> bean) {
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfMessageBean.insertAndReturnIdsArray(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateMessage(final MessageBean bean) {
    // _total stays 0 when no row has the bean's id, which lets callers tell a missed update from a
    // hit.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfMessageBean.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateMessage(final int messageType, final boolean hasRead) {
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it goes back to the pool even if the update throws.
    final SupportSQLiteStatement _stmt = __updateMessageStatement.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = hasRead ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, messageType);
      // Returns the number of rows matched: marking type 2 as read when five such rows exist gives
      // 5, even if some were already read.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __updateMessageStatement.release(_stmt);
    }
  }

  @Override
  public int deleteMessageById(final int id) {
    final SupportSQLiteStatement _stmt = __deleteMessageByIdStatement.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      // Gives 0 when no message has this id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __deleteMessageByIdStatement.release(_stmt);
    }
  }

  @Override
  public void deleteByMessageType(final int messageType) {
    final SupportSQLiteStatement _stmt = __deleteByMessageTypeStatement.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, messageType);
      // The row count is dropped here, so callers get no sign of whether anything was deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteByMessageTypeStatement.release(_stmt);
    }
  }

  @Override
  public MessageBean getLastMessage(final int pushMessageType) {
    // Newest first with LIMIT 1 picks the message of that type with the largest notifyTime; on a
    // tie, any one of them.
    final String _sql = "SELECT * FROM message_bean WHERE messageType = ? ORDER BY notifyTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pushMessageType);
    final Cursor _cursor = __db.query(_statement);
    try {
      final MessageBean _result;
      // Returns null when no message of that type exists.
      if (_cursor.moveToFirst()) {
        _result = convertMessageBean(_cursor);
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
  public int getMessageCountByHasRead(final List<Integer> messageType, final boolean hasRead) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built per call because its length follows the list; types [1, 3] give "IN
    // (?,?) And hasRead = ?" with three arguments.
    _stringBuilder.append("SELECT count(*) FROM message_bean WHERE messageType IN (");
    final int _inputSize = messageType.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") And hasRead = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : messageType) {
      // A null entry binds NULL, which matches no row in an IN test, so it adds nothing to the
      // count.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // hasRead always takes the last slot, after all the type placeholders.
    _argIndex = 1 + _inputSize;
    final int _tmp;
    _tmp = hasRead ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // count(*) yields one row, so the 0 fallback only covers an empty cursor.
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
  public List<MessageBean> getMessageList(final int messageType, final int limit,
      final int offset) {
    // Paging: limit 20 with offset 40 returns the 41st to 60th newest messages of the type, and an
    // offset past the end gives an empty list.
    final String _sql = "SELECT * FROM message_bean WHERE messageType = ? ORDER BY notifyTime DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The cursor's row count sets the list's initial capacity.
      final List<MessageBean> _result = new ArrayList<MessageBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageBean _item;
        _item = convertMessageBean(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteMessageByIds(final List<Integer> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM message_bean WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled anew on each call because the number of placeholders depends on ids, so it is not
    // pooled like the shared statements.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Arguments are bound before the transaction opens, and only the execute runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Maps the row the cursor is on, so the caller must have moved it onto a row first. Columns are
  // looked up by name, and any column the cursor lacks (index -1) is skipped, leaving that field
  // as the new MessageBean set it.
  private MessageBean convertMessageBean(final Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfNotifyTitle = cursor.getColumnIndex("notifyTitle");
    final int _cursorIndexOfNotifyContent = cursor.getColumnIndex("notifyContent");
    final int _cursorIndexOfNotifyTime = cursor.getColumnIndex("notifyTime");
    final int _cursorIndexOfLink = cursor.getColumnIndex("link");
    final int _cursorIndexOfCover = cursor.getColumnIndex("cover");
    final int _cursorIndexOfPushMessageType = cursor.getColumnIndex("messageType");
    final int _cursorIndexOfHasRead = cursor.getColumnIndex("hasRead");
    final int _cursorIndexOfIsSelected = cursor.getColumnIndex("isSelected");
    final MessageBean _item;
    _item = new MessageBean();
    final int _tmpId;
    if (_cursorIndexOfId != -1) {
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _item.setId(_tmpId);
    }
    final String _tmpNotifyTitle;
    if (_cursorIndexOfNotifyTitle != -1) {
      _tmpNotifyTitle = cursor.getString(_cursorIndexOfNotifyTitle);
      _item.setNotifyTitle(_tmpNotifyTitle);
    }
    final String _tmpNotifyContent;
    if (_cursorIndexOfNotifyContent != -1) {
      _tmpNotifyContent = cursor.getString(_cursorIndexOfNotifyContent);
      _item.setNotifyContent(_tmpNotifyContent);
    }
    final long _tmpNotifyTime;
    if (_cursorIndexOfNotifyTime != -1) {
      _tmpNotifyTime = cursor.getLong(_cursorIndexOfNotifyTime);
      _item.setNotifyTime(_tmpNotifyTime);
    }
    final String _tmpLink;
    if (_cursorIndexOfLink != -1) {
      _tmpLink = cursor.getString(_cursorIndexOfLink);
      _item.setLink(_tmpLink);
    }
    final String _tmpCover;
    if (_cursorIndexOfCover != -1) {
      _tmpCover = cursor.getString(_cursorIndexOfCover);
      _item.setCover(_tmpCover);
    }
    final int _tmpPushMessageType;
    if (_cursorIndexOfPushMessageType != -1) {
      _tmpPushMessageType = cursor.getInt(_cursorIndexOfPushMessageType);
      _item.setPushMessageType(_tmpPushMessageType);
    }
    final boolean _tmpHasRead;
    if (_cursorIndexOfHasRead != -1) {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfHasRead);
      _tmpHasRead = _tmp != 0;
      _item.setHasRead(_tmpHasRead);
    }
    final boolean _tmpIsSelected;
    if (_cursorIndexOfIsSelected != -1) {
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfIsSelected);
      _tmpIsSelected = _tmp_1 != 0;
      _item.setSelected(_tmpIsSelected);
    }
    return _item;
  }
}
