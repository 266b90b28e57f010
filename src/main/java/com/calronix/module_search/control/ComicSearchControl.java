package com.calronix.module_search.control;

/**
 * Parses the comic results of search pages, by the same rules as the novel results.
 */
public class ComicSearchControl extends NovelSearchControl {
    private static final ComicSearchControl instance = new ComicSearchControl();

    public static ComicSearchControl getInstance() {
        return instance;
    }
}
