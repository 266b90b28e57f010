// Stand-in for the Tencent ad SDK's helper (the SDK and its ad server are out of reach here).
// Shows no ad: a placement whose id in the config given to init is blank answers through its
// error callback; a set one reports shown, then rewarded and closed.
package com.dalvorix.sdk.helper

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalvorix.sdk.config.TencentAdConfig

object TencentAdHelper {
    private var config: TencentAdConfig? = null

    fun init(context: Context, config: TencentAdConfig) {
        this.config = config
    }

    fun showSplashAd(activity: Activity, onError: (Int?, String?) -> Unit, onShow: () -> Unit, onClose: () -> Unit) =
        answer(config?.splashId, { onError(5004, "no splash ad") }, onShow, onClose)

    fun showRewardAd(activity: Activity, onError: (Int?, String?) -> Unit, onShow: () -> Unit, onReward: () -> Unit, onClose: () -> Unit) =
        answer(config?.rewardId, { onError(5004, "no reward ad") }, onShow, onReward, onClose)

    fun showInterstitialAd(activity: Activity, onError: () -> Unit) = answer(config?.interstitialId, onError)

    fun showInterstitialAd(fragment: Fragment, onError: () -> Unit) = answer(config?.interstitialId, onError)

    fun showBannerAd(container: ViewGroup, onError: () -> Unit) = answer(config?.feedId, onError)

    fun destroyInterstitialAd() {}
}
