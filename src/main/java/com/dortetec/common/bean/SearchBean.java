package com.dortetec.common.bean;

/**
 * One search result: its title, its link and the link's host.
 */
public class SearchBean {
    private String movieNAme;
    private String movieUrl;
    private String host;

    public SearchBean(String movieNAme, String movieUrl, String host) {
        this.movieNAme = movieNAme;
        this.movieUrl = movieUrl;
        this.host = host;
    }

    public String getMovieNAme() {
        return movieNAme;
    }

    public String getMovieUrl() {
        return movieUrl;
    }

    public String getHost() {
        return host;
    }
}
