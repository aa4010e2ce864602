package com.app.celebritieswallpapershd.model;

/**
 * A category as the server lists it; nothing reads its fields yet.
 */
public class CategoryModel {
}
