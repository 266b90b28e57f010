/*
 * Filters parsed results before passing them to a screen, and shares one instance and one list of
 * seen links. The list belongs to the last screen that asked: a call from a different screen
 * clears it first, and listClear resets it for a new search on the same screen.
 */
package com.calronix.module_search.control;

import com.calronix.module_search.SearchResultsIntf;
import com.dortetec.common.bean.SearchBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses the novel results of search pages: only those whose title holds the keyword, and each
 * link once across a screen's pages until listClear.
 */
public class NovelSearchControl {
    private static final NovelSearchControl instance = new NovelSearchControl();
    private final List<String> urls = new ArrayList<>();
    /**
     * Held weakly so a closed screen can be collected; once it is, the next caller counts as a new
     * screen and the list is cleared.
     */
    private WeakReference<SearchResultsIntf> screen = new WeakReference<>(null);

    public static NovelSearchControl getInstance() {
        return instance;
    }

    public void getSearchList(String html, String itemRule, String keyWord, SearchResultsIntf searchResultsIntf) {
        if (screen.get() != searchResultsIntf) {
            urls.clear();
            screen = new WeakReference<>(searchResultsIntf);
        }
        for (SearchBean searchBean : MovieSearchControl.parse(html, itemRule)) {
            // The keyword match is case-sensitive, and a link already in urls is dropped even when
            // it comes from a later page.
            if (searchBean.getMovieName().contains(keyWord) && !urls.contains(searchBean.getMovieUrl())) {
                urls.add(searchBean.getMovieUrl());
                searchResultsIntf.success(searchBean);
            }
        }
    }

    public void listClear() {
        urls.clear();
    }
}
