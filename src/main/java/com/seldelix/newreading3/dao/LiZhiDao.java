/*
 * Room queries for the LiZhiBean table, used to load, look up and update its rows.
 */
package com.seldelix.newreading3.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.seldelix.newreading3.entitys.LiZhiBean;

import java.util.List;

@Dao
public interface LiZhiDao {
    @Insert
    void insertAll(List<LiZhiBean> list);

    @Query("SELECT * FROM LiZhiBean")
    List<LiZhiBean> getAll();

    /**
     * Returns null when no title matches; if titles repeat, LIMIT 1 returns just one row.
     */
    @Query("SELECT * FROM LiZhiBean WHERE title = :title LIMIT 1")
    LiZhiBean findByTitle(String title);

    @Update
    void update(LiZhiBean bean);
}
