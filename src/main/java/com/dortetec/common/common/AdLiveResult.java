package com.dortetec.common.common;

/**
 * The outcomes of one ad, each with the network and the placement that gave it.
 */
public interface AdLiveResult {
    void onShow(AdType adType, String placeId);

    void onSkip(AdType adType, String placeId);

    void onEnd(AdType adType, String placeId);

    void onFail(AdType adType, String placeId);

    void onDataNull(AdType adType, String placeId);
}
