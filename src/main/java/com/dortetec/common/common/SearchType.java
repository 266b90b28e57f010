/*
 * The three kinds of search: movies, comics and novels.
 */
package com.dortetec.common.common;

public enum SearchType {
    MOVIE, COMIC, NOVEL
}
