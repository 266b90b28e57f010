package com.dortetec.common.bean;

/**
 * One search result: its title, its link and the link's host.
 */
public class SearchBean {
    private String movieName;
    private String movieUrl;
    private String host;

    public SearchBean(String movieName, String movieUrl, String host) {
        this.movieName = movieName;
        this.movieUrl = movieUrl;
        this.host = host;
    }

    public String getMovieName() {
        return movieName;
    }

    public String getMovieUrl() {
        return movieUrl;
    }

    public String getHost() {
        return host;
    }
}
