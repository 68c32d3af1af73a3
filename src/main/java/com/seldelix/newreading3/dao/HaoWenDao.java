/*
 * Room access to the HaoWenBean table: bulk insert, full read, the first row whose title matches
 * exactly, update by primary key, and substring search.
 */
package com.seldelix.newreading3.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.seldelix.newreading3.entitys.HaoWenBean;

import java.util.List;

@Dao
public interface HaoWenDao {
    @Insert
    void insertAll(List<HaoWenBean> list);

    @Query("SELECT * FROM HaoWenBean")
    List<HaoWenBean> getAll();

    /**
     * Returns null when no title matches exactly.
     */
    @Query("SELECT * FROM HaoWenBean WHERE title = :title LIMIT 1")
    HaoWenBean findByTitle(String title);

    @Update
    void update(HaoWenBean bean);

    /**
     * The search: entries whose title or content contains the text.
     */
    @Query("SELECT * FROM HaoWenBean WHERE title LIKE '%' || :text || '%' OR content LIKE '%' || :text || '%'")
    List<HaoWenBean> search(String text);
}
