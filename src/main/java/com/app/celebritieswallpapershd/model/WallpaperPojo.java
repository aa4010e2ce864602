/*
 * Holds one wallpaper of the older cricketer answer as a mutable bean, filled one field at a time
 * through its setters. Only the name, the thumbnail path and the full path have getters, so those
 * three are the only values the app can read back.
 */
package com.app.celebritieswallpapershd.model;

import java.util.Date;

/**
 * A wallpaper of the older cricketer endpoint, filled by Constant.jsonToWallpaperPoji.
 */
public class WallpaperPojo {
    /**
     * An int here, unlike the string ids of WallpaperModel and Title.
     */
    private int id;
    private String category;
    private String name;
    private String tags;
    private String thumbnailPath;
    private boolean popular;
    private String path;
    /**
     * Typed java.util.Date, so whatever fills it must turn the answer's date into a Date first.
     */
    private Date date;
    private String title;

    public void setId(int id) {
        this.id = id;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setPopular(boolean popular) {
        this.popular = popular;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
