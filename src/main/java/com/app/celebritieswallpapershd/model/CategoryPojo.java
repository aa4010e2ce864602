/*
 * Carries one wallpaper's details: title, image URL and name, tags, category, size, popular flag
 * and timestamp. Its constructors each fill a different subset of these fields, and plain getters
 * and setters cover the rest. PopularFragmentDemo builds its adapter over a list of these objects.
 */
package com.app.celebritieswallpapershd.model;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

public class CategoryPojo {
    String title;
    String imgUrl;
    String imgName;
    /**
     * Starts as an empty list, so constructors that take no tags leave it non-null; constructors
     * that take tags store whatever they are passed, null included.
     */
    ArrayList<String> tags = new ArrayList<>();
    String category;
    double size;
    boolean isPopular;
    Date timestamp;

    /**
     * Leaves every field at its default: null strings and date, a size of 0.0, a false popular
     * flag and empty tags, for a caller to fill through the setters.
     */
    public CategoryPojo() {
    }

    public CategoryPojo(String title, String imgUrl) {
        this.title = title;
        this.imgUrl = imgUrl;
    }

    public CategoryPojo(String title, String imgUrl, String imgName) {
        this.title = title;
        this.imgUrl = imgUrl;
        this.imgName = imgName;
    }

    public CategoryPojo(String title, String imgUrl, String imgName, ArrayList<String> tags, String category) {
        this.title = title;
        this.imgUrl = imgUrl;
        this.imgName = imgName;
        this.tags = tags;
        this.category = category;
    }

    public CategoryPojo(String title, String imgUrl, ArrayList<String> tags, String category) {
        this.title = title;
        this.imgUrl = imgUrl;
        this.tags = tags;
        this.category = category;
    }

    /**
     * The only constructor that sets size; it leaves title null.
     */
    public CategoryPojo(String imgUrl, String imgName, ArrayList<String> tags, String category, double size) {
        this.imgUrl = imgUrl;
        this.imgName = imgName;
        this.tags = tags;
        this.category = category;
        this.size = size;
    }

    public boolean isPopular() {
        return isPopular;
    }

    public void setPopular(boolean popular) {
        isPopular = popular;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Stores the current time as a java.sql.Timestamp, which is a Date subclass, in timestamp and
     * returns it. Each call replaces any earlier value.
     */
    public Date generateCurrentTimestamp() {
        this.timestamp = new Timestamp(System.currentTimeMillis());
        return timestamp;
    }

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }


    /**
     * Prints size followed by MB, so the text reads for example size=2.5 MB. It leaves out
     * isPopular and timestamp.
     */
    @Override
    public String toString() {
        return "CategoryPojo{" +
                "title='" + title + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", imgName='" + imgName + '\'' +
                ", tags=" + tags +
                ", category='" + category + '\'' +
                ", size=" + size +
                " MB}";
    }
}
