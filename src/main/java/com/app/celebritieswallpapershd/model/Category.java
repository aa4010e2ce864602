/*
 * Holds one fixed category card: its label, its tags, an image id, its numeric id and whether it
 * has subcategories. All are set once in the constructor and only read afterwards.
 */
package com.app.celebritieswallpapershd.model;

/**
 * A fixed category card: a category with subcategories lists its titles, the others their
 * wallpapers by tags.
 */
public class Category {
    private String category;
    /**
     * Carried as the "tags" extra by cards without subcategories; in the tests, the couple card
     * sends "couple".
     */
    private String tags;
    private int imageId;
    /**
     * Carried as the "categoryId" int extra when a card opens its titles; the tests expect 3 for
     * Singers.
     */
    private int categoryId;
    private boolean hasSubcategory;

    public Category(String category, String tags, int imageId, int categoryId, boolean hasSubcategory) {
        this.category = category;
        this.tags = tags;
        this.imageId = imageId;
        this.categoryId = categoryId;
        this.hasSubcategory = hasSubcategory;
    }

    public String getCategory() {
        return category;
    }

    public String getTags() {
        return tags;
    }

    public int getImageId() {
        return imageId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public boolean isHasSubcategory() {
        return hasSubcategory;
    }
}
