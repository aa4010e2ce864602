package com.app.celebritieswallpapershd.model;

import java.io.Serializable;

/**
 * One wallpaper as the server lists it. Serializable, as the grid hands the loaded list to the
 * slider in an intent.
 */
public class WallpaperModel implements Serializable {
    private String id;
    private String name;
    private String url;
    private String thumbnailUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
