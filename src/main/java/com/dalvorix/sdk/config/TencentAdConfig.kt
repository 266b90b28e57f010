package com.dalvorix.sdk.config

/**
 * The Tencent ad SDK's app and placement ids; a blank placement id has no ad.
 */
data class TencentAdConfig(
    val appId: String,
    val splashId: String,
    val interstitialId: String,
    val rewardId: String,
    val feedId: String
)
