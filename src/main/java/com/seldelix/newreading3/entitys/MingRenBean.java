package com.seldelix.newreading3.entitys;

import androidx.room.Entity;

/**
 * A 名人 entry.
 */
@Entity
public class MingRenBean extends ArticleBean {
}
