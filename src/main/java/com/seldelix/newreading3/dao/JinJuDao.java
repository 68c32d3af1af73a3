/*
 * Room access to the JinJuBean table: bulk insert, full read, lookup of the first exact title
 * match or null, and update by primary key.
 */
package com.seldelix.newreading3.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.seldelix.newreading3.entitys.JinJuBean;

import java.util.List;

@Dao
public interface JinJuDao {
    @Insert
    void insertAll(List<JinJuBean> list);

    @Query("SELECT * FROM JinJuBean")
    List<JinJuBean> getAll();

    @Query("SELECT * FROM JinJuBean WHERE title = :title LIMIT 1")
    JinJuBean findByTitle(String title);

    @Update
    void update(JinJuBean bean);
}
