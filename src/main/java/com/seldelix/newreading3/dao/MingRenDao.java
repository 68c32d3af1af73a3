/*
 * Room queries for the MingRenBean table: a batch insert, a full read, a lookup by title and an
 * update.
 */
package com.seldelix.newreading3.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.seldelix.newreading3.entitys.MingRenBean;

import java.util.List;

@Dao
public interface MingRenDao {
    @Insert
    void insertAll(List<MingRenBean> list);

    @Query("SELECT * FROM MingRenBean")
    List<MingRenBean> getAll();

    @Query("SELECT * FROM MingRenBean WHERE title = :title LIMIT 1")
    MingRenBean findByTitle(String title);

    /**
     * Room finds the row to change by the bean's primary key id.
     */
    @Update
    void update(MingRenBean bean);
}
