package com.seldelix.newreading3.entitys;

import androidx.room.Entity;

/**
 * A 好文 entry.
 */
@Entity
public class HaoWenBean extends ArticleBean {
}
