package com.calronix.module_search.control;

import com.calronix.module_search.SearchRelultsIntf;
import com.dortetec.common.bean.SearchBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the novel results of search pages: only those whose title holds the keyword, and each
 * link once across pages until listClear.
 */
public class NovelSearchControl {
    private static final NovelSearchControl instance = new NovelSearchControl();
    private final List<String> urls = new ArrayList<>();

    public static NovelSearchControl getInstance() {
        return instance;
    }

    public synchronized void getSearchList(String html, String itemRule, String keyWord, SearchRelultsIntf searchRelultsIntf) {
        for (SearchBean searchBean : MovieSearchControl.parse(html, itemRule)) {
            if (searchBean.getMovieNAme().contains(keyWord) && !urls.contains(searchBean.getMovieUrl())) {
                urls.add(searchBean.getMovieUrl());
                MovieSearchControl.deliver(searchBean, searchRelultsIntf);
            }
        }
    }

    public synchronized void listClear() {
        urls.clear();
    }
}
