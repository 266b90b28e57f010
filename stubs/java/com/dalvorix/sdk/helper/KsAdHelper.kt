// Stand-in for the Kuaishou ad SDK's helper (the SDK and its ad server are out of reach here).
// Shows no ad: a placement whose id in the config given to init is blank answers through its
// error callback; a set one reports shown, then rewarded (reward ads) or closed (splash ads).
package com.dalvorix.sdk.helper

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.dalvorix.sdk.config.KsAdConfig

/**
 * Answers an ad request later on the main thread, as the SDKs do: the error callback for a blank
 * placement id, else each of the others in turn.
 */
internal fun answer(placementId: String?, onError: () -> Unit, vararg onShown: () -> Unit) {
    Handler(Looper.getMainLooper()).post {
        if (placementId.isNullOrBlank()) onError() else onShown.forEach { it() }
    }
}

object KsAdHelper {
    private var config: KsAdConfig? = null

    fun init(context: Context, config: KsAdConfig) {
        this.config = config
    }

    fun showSplashAd(activity: Activity, onError: (Int?, String?) -> Unit, onShow: () -> Unit, onClose: () -> Unit) =
        answer(config?.splashId, { onError(40001, "no splash ad") }, onShow, onClose)

    fun showRewardAd(activity: Activity, onError: (Int?, String?) -> Unit, onShow: () -> Unit, onReward: () -> Unit) =
        answer(config?.rewardId, { onError(40001, "no reward ad") }, onShow, onReward)

    fun preloadInterstitialAd(onLoaded: () -> Unit, onError: () -> Unit) =
        answer(config?.interstitialId, onError, onLoaded)

    fun showInterstitialAd(activity: Activity, onError: () -> Unit, onShow: () -> Unit) =
        answer(config?.interstitialId, onError, onShow)

    fun showInterstitialAd(fragment: Fragment, onError: () -> Unit, onShow: () -> Unit) =
        answer(config?.interstitialId, onError, onShow)
}
