package com.dalvorix.sdk.config

/**
 * The Kuaishou ad SDK's app and placement ids; a blank placement id has no ad.
 */
data class KsAdConfig(
    val appId: String,
    val appName: String,
    val splashId: String,
    val interstitialId: String,
    val rewardId: String,
    val feedId: String
)
