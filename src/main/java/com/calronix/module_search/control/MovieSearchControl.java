package com.calronix.module_search.control;

import android.net.Uri;

import com.calronix.module_search.SearchResultsIntf;
import com.dortetec.common.bean.SearchBean;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the movie results of a search page; each is delivered as it is found.
 */
public class MovieSearchControl {
    private static final MovieSearchControl instance = new MovieSearchControl();

    public static MovieSearchControl getInstance() {
        return instance;
    }

    public void getSearchList(String tab, String html, String itemRule, SearchResultsIntf searchResultsIntf) {
        for (SearchBean searchBean : parse(html, itemRule)) {
            searchResultsIntf.success(searchBean);
        }
    }

    /**
     * Each element matching itemRule is one result: its first link gives the title, the address and
     * the address's host. Items without a link are skipped.
     */
    static List<SearchBean> parse(String html, String itemRule) {
        List<SearchBean> searchBeans = new ArrayList<>();
        for (Element item : Jsoup.parse(html).select(itemRule)) {
            Element link = item.selectFirst("a[href]");
            if (link != null) {
                String url = link.attr("href");
                searchBeans.add(new SearchBean(link.text(), url, Uri.parse(url).getHost()));
            }
        }
        return searchBeans;
    }
}
