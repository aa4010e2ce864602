package com.app.celebritieswallpapershd.model;

import java.util.List;

/**
 * One page of a paged server answer: its zero-based number, how many items it holds, and the items.
 */
public class CustomPage<T> {
    private List<T> content;
    private int number;
    private int numberOfElements;

    public List<T> getContent() {
        return content;
    }

    public int getNumber() {
        return number;
    }

    public int getNumberOfElements() {
        return numberOfElements;
    }
}
