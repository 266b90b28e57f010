package com.calronix.module_search;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Once a result page has loaded, hands its HTML and the tab it was loaded for to the page's
 * java_obj.getSource.
 */
public class SearchWebClient extends WebViewClient {
    private final String tab;

    public SearchWebClient(String tab) {
        this.tab = tab;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.loadUrl("javascript:window.java_obj.getSource(document.documentElement.outerHTML, '" + tab + "');");
    }
}
