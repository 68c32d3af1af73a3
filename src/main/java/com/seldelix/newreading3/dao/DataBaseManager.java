/*
 * Room database over the four reading tables, built once per process as learning.db. It is at
 * version 1 with no migrations, so changing an entity needs a version bump and a migration, or
 * Room fails on open.
 */
package com.seldelix.newreading3.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.seldelix.newreading3.entitys.HaoWenBean;
import com.seldelix.newreading3.entitys.JinJuBean;
import com.seldelix.newreading3.entitys.LiZhiBean;
import com.seldelix.newreading3.entitys.MingRenBean;

/**
 * The app's one database; its queries run on the calling thread.
 */
@Database(entities = {JinJuBean.class, HaoWenBean.class, LiZhiBean.class, MingRenBean.class}, version = 1, exportSchema = false)
public abstract class DataBaseManager extends RoomDatabase {
    private static DataBaseManager instance;

    // Synchronized so two first calls cannot build two databases; using the application context
    // keeps the singleton from holding on to a passed activity.
    public static synchronized DataBaseManager getLearningDatabase(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), DataBaseManager.class, "learning.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract JinJuDao getJinJuDao();

    public abstract HaoWenDao getHaoWenDao();

    public abstract LiZhiDao getLiZhiDao();

    public abstract MingRenDao getMingRenDao();
}
