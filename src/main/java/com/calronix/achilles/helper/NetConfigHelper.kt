/*
 * Loads the remote config on the calling thread and spreads its data object over the shared
 * holders AdConfig, NetUMConfig, DownloadConfig and ReaderHelper.reader_url. Callers should read
 * those holders only after callback runs.
 */
package com.calronix.achilles.helper

import android.util.Log
import com.calronix.achilles.config.AdConfig
import com.calronix.achilles.config.DownloadConfig
import com.calronix.achilles.config.NetUMConfig
import com.calronix.achilles.global.channel
import com.calronix.achilles.global.softId
import com.calronix.module_search.helper.ReaderHelper
import com.dortetec.common.net.RetrofitUtil
import org.json.JSONObject

object NetConfigHelper {
    /**
     * Fetches the net config of the channel and soft id on the calling thread, fills the ad, UM,
     * download and reader settings from it, then calls back, also when the request fails.
     */
    fun init(callback: () -> Unit) {
        try {
            // use closes the response even when parsing throws. A missing body, non-JSON text or a
            // missing data object throws before any assignment, so the catch leaves every holder
            // as it was.
            RetrofitUtil.getRetrofitUtil().getHtml(RetrofitUtil.getBackendHost() + "/sp/config?channel=$channel&softId=$softId").use {
                val data = JSONObject(it.body()!!.string()).getJSONObject("data")
                // optString returns an empty string for a missing key, so an absent key blanks the
                // id even if an earlier call had set it.
                AdConfig.ksAppId = data.optString("ksAppId")
                AdConfig.ksAppName = data.optString("ksAppName")
                AdConfig.ksSplashId = data.optString("ksSplashId")
                AdConfig.ksInterstitialId = data.optString("ksInterstitialId")
                AdConfig.ksRewardId = data.optString("ksRewardId")
                AdConfig.ksFeedId = data.optString("ksFeedId")
                AdConfig.ytAppId = data.optString("ytAppId")
                AdConfig.ytSplashId = data.optString("ytSplashId")
                AdConfig.ytInterstitialId = data.optString("ytInterstitialId")
                AdConfig.ytRewardId = data.optString("ytRewardId")
                AdConfig.ytFeedId = data.optString("ytFeedId")
                // Empty strings become null here because null is what these holders mean by "not
                // given"; a missing readerUrl, for example, makes ReaderHelper open pages as they
                // are.
                NetUMConfig.key = data.optString("umKey").ifEmpty { null }
                NetUMConfig.channel = data.optString("umChannel").ifEmpty { null }
                DownloadConfig.startPackageName = data.optString("startPackageName")
                ReaderHelper.reader_url = data.optString("readerUrl").ifEmpty { null }
            }
        } catch (e: Exception) {
            Log.e("NetConfigHelper", "net config failed", e)
        }
        // Runs after both success and failure, so the caller goes on in either case.
        callback()
    }
}
