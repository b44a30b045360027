/*
 * Room DAO for read_down_load; rows are looked up and deleted by bookId, although the key is the
 * autoincrement id.
 */
package com.teltavik.manga.base.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.teltavik.manga.base.db.beans.ReadDownLoadBean;

@Dao
public interface ReadDownLoadDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertReadDownLoad(ReadDownLoadBean... beans);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateReadDownLoad(ReadDownLoadBean bean);

    @Query("DELETE FROM read_down_load WHERE bookId=:bookId")
    int delReadDownLoad(int bookId);

    /**
     * Several rows can share a bookId; Room returns the first row of the result, or null when
     * there is none.
     */
    @Query("SELECT * FROM read_down_load WHERE bookId=:BookId")
    ReadDownLoadBean getReadDownLoadByBookId(int BookId);
}
