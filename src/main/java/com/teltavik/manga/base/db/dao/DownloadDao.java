/*
 * Room DAO over download_book, keyed by bookId. The insert replaces any earlier row of the same
 * book. downloadBookCount can only be 0 or 1, so it works as an existence check. Both list queries
 * return the books of one state, newest updateTime first.
 */
package com.teltavik.manga.base.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.teltavik.manga.base.db.beans.DownloadBean;

import java.util.List;

@Dao
public interface DownloadDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertDownloadBean(DownloadBean download);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateDownloadBook(DownloadBean down);

    @Query("DELETE FROM download_book WHERE bookId=:bookId")
    int deleteDownloadBook(int bookId);

    @Query("SELECT count(*) FROM download_book WHERE bookId=:bookId")
    int downloadBookCount(int bookId);

    @Query("DELETE FROM download_book")
    void deleteAll();

    /**
     * Returns null when the book has no row.
     */
    @Query("SELECT * FROM download_book WHERE bookId=:bookId")
    DownloadBean getDownloadBookByBookId(int bookId);

    /**
     * Pages are fixed at 20 rows, and start is a row offset, not a page number; the second page is
     * start 20.
     */
    @Query("SELECT * FROM download_book WHERE state=:state ORDER BY updateTime DESC LIMIT 20 OFFSET :start")
    List<DownloadBean> getDownloadBookList(int state, int start);

    @Query("SELECT * FROM download_book WHERE state=:state ORDER BY updateTime DESC")
    List<DownloadBean> getDownloadAllBookList(int state);
}
