package com.app.celebritieswallpapershd.model;

/**
 * A title of a category as the server lists it.
 */
public class TitleModel {
    private String id;
    private String title;
    private String url;
    private boolean premium;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPremium() {
        return premium;
    }
}
