/*
 * Chooses when to open the reader for a search result, based on the callbacks of a live ad. An ad
 * being shown only dismisses the activity's loading dialog. Ad end or empty ad data opens the
 * reader on the result's URL. A failure retries with a Tencent reward ad instead. A skip does
 * nothing.
 */
package com.calronix.module_search.ui;

import com.calronix.module_search.helper.ReaderHelper;
import com.dalvorix.sdk.helper.TencentAdHelper;
import com.dortetec.common.bean.SearchBean;
import com.dortetec.common.common.AdLiveResult;
import com.dortetec.common.common.AdType;

/**
 * Holds the activity so it can reach its package-visible loading dialog, and the result whose
 * movie URL is passed to ReaderHelper.startRead.
 */
class ReadAdCallback implements AdLiveResult {
    final SearchActivity activity;
    final SearchBean searchMovieBean;

    ReadAdCallback(SearchActivity activity, SearchBean searchBean) {
        this.activity = activity;
        this.searchMovieBean = searchBean;
    }

    public void onShow(AdType adType, String placeId) {
        this.activity.dialog.dismiss();
    }

    public void onSkip(AdType adType, String placeId) {
    }

    public void onEnd(AdType adType, String placeId) {
        ReaderHelper.startRead(this.activity, this.searchMovieBean.getMovieUrl());
    }

    /**
     * Falls back to a Tencent reward ad with four callbacks. The first both dismisses the dialog
     * and opens the reader. The second only dismisses. The third only opens the reader. The fourth
     * does nothing.
     */
    public void onFail(AdType adType, String placeId) {
        TencentAdHelper.INSTANCE.showRewardAd(this.activity, (code, msg) -> {
            this.activity.dialog.dismiss();
            ReaderHelper.startRead(this.activity, this.searchMovieBean.getMovieUrl());
            return null;
        }, () -> {
            this.activity.dialog.dismiss();
            return null;
        }, () -> {
            ReaderHelper.startRead(this.activity, this.searchMovieBean.getMovieUrl());
            return null;
        }, () -> null);
    }

    public void onDataNull(AdType adType, String placeId) {
        this.activity.dialog.dismiss();
        ReaderHelper.startRead(this.activity, this.searchMovieBean.getMovieUrl());
    }
}
