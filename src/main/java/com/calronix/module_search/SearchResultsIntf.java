package com.calronix.module_search;

import com.dortetec.common.bean.SearchBean;

/**
 * Receives the search results one by one, on the main thread.
 */
public interface SearchResultsIntf {
    void success(SearchBean searchBean);
}
