package com.app.celebritieswallpapershd.model;

/**
 * A title card. The id is a string, as it travels in the "titleId" string extra.
 */
public class Title {
    private String id;
    private String title;
    private String url;
    private boolean premium;

    public Title(String id, String title, String url, boolean premium) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.premium = premium;
    }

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
