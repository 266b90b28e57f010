package com.calronix.achilles.config

/**
 * The ad SDKs' app and placement ids, filled from the net config; blank until then.
 */
object AdConfig {
    var ksAppId = ""
    var ksAppName = ""
    var ksSplashId = ""
    var ksInterstitialId = ""
    var ksRewardId = ""
    var ksFeedId = ""
    var ytAppId = ""
    var ytSplashId = ""
    var ytInterstitialId = ""
    var ytRewardId = ""
    var ytFeedId = ""
}
