/*
 * Room DAO for message_bean, keyed by id. Messages are grouped by messageType, and their read
 * state is kept in hasRead. Lists and the latest message come back newest notifyTime first.
 * Deletes work by one id, a list of ids, or a whole type.
 */
package com.teltavik.manga.base.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.teltavik.manga.page.mine.bean.MessageBean;

import java.util.List;

@Dao
public interface MessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertMessageData(MessageBean... bean);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertMessageData(List<MessageBean> bean);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateMessage(MessageBean bean);

    /**
     * Marks every message of one type read or unread at once, and returns how many rows changed.
     */
    @Query("UPDATE message_bean SET hasRead = :hasRead WHERE messageType = :messageType")
    int updateMessage(int messageType, boolean hasRead);

    @Query("DELETE FROM message_bean WHERE id = :id")
    int deleteMessageById(int id);

    @Query("DELETE FROM message_bean WHERE messageType = :messageType")
    void deleteByMessageType(int messageType);

    /**
     * Returns null when that type has no messages.
     */
    @Query("SELECT * FROM message_bean WHERE messageType = :pushMessageType ORDER BY notifyTime DESC LIMIT 1")
    MessageBean getLastMessage(int pushMessageType);

    /**
     * Counts across several types. For example, types [1, 2] with hasRead false give the unread
     * total of both; Room expands the list into the IN clause.
     */
    @Query("SELECT count(*) FROM message_bean WHERE messageType IN (:messageType) And hasRead = :hasRead")
    int getMessageCountByHasRead(List<Integer> messageType, boolean hasRead);

    /**
     * limit and offset count rows, so limit 20 with offset 40 returns the third page of 20.
     */
    @Query("SELECT * FROM message_bean WHERE messageType = :messageType ORDER BY notifyTime DESC LIMIT :limit OFFSET :offset")
    List<MessageBean> getMessageList(int messageType, int limit, int offset);

    @Query("DELETE FROM message_bean WHERE id IN (:ids)")
    void deleteMessageByIds(List<Integer> ids);
}
