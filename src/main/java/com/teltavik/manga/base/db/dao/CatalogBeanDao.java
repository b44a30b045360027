/*
 * Room DAO for catalogues_bean. The table's key is bookId, so each book has at most one row. The
 * REPLACE inserts overwrite a book's earlier row, and delCatalogues and getCataloguesByBookId act
 * on that single row.
 */
package com.teltavik.manga.base.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.teltavik.manga.page.novel.bean.CataloguesBean;

import java.util.List;

@Dao
public interface CatalogBeanDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertCatalogues(CataloguesBean... cataloguesBeans);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertCatalogues(List<CataloguesBean> listBeans);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateCatalogues(CataloguesBean cataloguesBeans);

    @Query("DELETE FROM catalogues_bean WHERE bookId=:bookId")
    int delCatalogues(int bookId);

    /**
     * Returns null when the book has no row.
     */
    @Query("SELECT * FROM catalogues_bean WHERE bookId=:bookId")
    CataloguesBean getCataloguesByBookId(int bookId);
}
