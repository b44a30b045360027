/*
 * Room DAO for table chapter. The plain inserts return the new row ids, and rows are deleted
 * either by book and chapter number or all at once.
 */
package com.teltavik.manga.base.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.teltavik.manga.base.db.beans.ChapterDownLoadBean;

import java.util.List;

@Dao
public interface ChapterDownloadDao {
    /**
     * No conflict strategy is set, so an insert that hits an existing id fails with a constraint
     * error; leaving id at 0 avoids that.
     */
    @Insert
    long insertChapter(ChapterDownLoadBean chapterDownLoad);

    @Insert
    long[] insertChapter(List<ChapterDownLoadBean> listDownLoadBeans);

    @Query("DELETE FROM chapter WHERE bookId=:bookId AND chapter=:chapter")
    void deleteDownloaded(int bookId, int chapter);

    @Query("DELETE FROM chapter")
    int deleteAll();

    @Query("SELECT * FROM chapter")
    List<ChapterDownLoadBean> getAll();
}
