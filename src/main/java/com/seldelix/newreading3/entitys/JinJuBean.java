package com.seldelix.newreading3.entitys;

import androidx.room.Entity;

/**
 * A 金句 entry.
 */
@Entity
public class JinJuBean extends ArticleBean {
}
