package com.dortetec.common.common;

/**
 * The outcomes of one ad, each with the network and the placement that gave it.
 */
public interface AdLiveResult {
    void onShow(AdType adType, String placeId);

    void OnSkip(AdType adType, String placeId);

    void onEnd(AdType adType, String placeId);

    void onFaile(AdType adType, String placeId);

    void OnDataNul(AdType adType, String placeId);
}
