package com.seldelix.newreading3.entitys;

import androidx.room.Entity;

/**
 * A 励志 entry.
 */
@Entity
public class LiZhiBean extends ArticleBean {
}
