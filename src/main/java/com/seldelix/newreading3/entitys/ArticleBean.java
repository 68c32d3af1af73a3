/*
 * Room entity subclasses inherit these fields as columns of their own tables. Serializable lets a
 * bean travel in a Bundle, which MainActivity relies on when an item is clicked.
 */
package com.seldelix.newreading3.entitys;

import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * The columns that the four kinds of article share; iscollect is 1 when the user collected it.
 */
public abstract class ArticleBean implements Serializable {
    /**
     * Room treats 0 in an autoGenerate int key as unset, so a bean inserted with id 0 gets a new
     * id. Update later matches the row by that id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String title;
    private String content;
    private String imageUrl;
    private int iscollect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getIscollect() {
        return iscollect;
    }

    public void setIscollect(int iscollect) {
        this.iscollect = iscollect;
    }
}
