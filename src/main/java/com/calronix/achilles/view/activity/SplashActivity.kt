/*
 * Shows the launch screen, starts the ad service and, on a background thread, waits for the
 * network configuration before setting up the Ks, Tencent and UM SDKs and moving on to the guide
 * screen. The splash-ad chain tries a Ks splash ad first, then a Tencent one, and only after both
 * report errors asks DlHelper for a promotion that may open AdActivity. Every successful path ends
 * either in goNextActivity or in AdActivity, and each finishes this activity. The companion
 * instance is set in onCreate and cleared in onDestroy.
 */
package com.calronix.achilles.view.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.calronix.achilles.R
import com.calronix.achilles.config.AdConfig
import com.calronix.achilles.config.NetUMConfig
import com.calronix.achilles.databinding.ActivitySplashBinding
import com.calronix.achilles.global.GlobalData
import com.calronix.achilles.global.channel
import com.calronix.achilles.global.key
import com.calronix.achilles.global.softId
import com.calronix.achilles.helper.NetConfigHelper
import com.calronix.achilles.net.helper.DlHelper
import com.calronix.achilles.utils.AdService
import com.calronix.achilles.utils.MetaUtil
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.dalvorix.sdk.config.KsAdConfig
import com.dalvorix.sdk.config.TencentAdConfig
import com.dalvorix.sdk.helper.KsAdHelper
import com.dalvorix.sdk.helper.TencentAdHelper
import com.dalvorix.sdk.helper.UMHelper
import kotlin.concurrent.thread

class SplashActivity : AppCompatActivity() {
    companion object {
        /**
         * Holds the live splash screen between onCreate and onDestroy, and is null at any other
         * time.
         */
        var instance: SplashActivity? = null
        private const val TAG = "SplashActivity"
    }

    /**
     * Assigned in onCreate, so it must not be read before that runs.
     */
    lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Glide.with(this).load(R.drawable.splash_bg).into(binding.ivSplash)

        // Permission prompts exist only from API 23, so older devices skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(arrayOf(Manifest.permission.INSTALL_PACKAGES), 100012)
        }
        // Stays visible until one of the ad callbacks hides it or the activity finishes.
        binding.llDialog.visibility = View.VISIBLE
        val adIntent = Intent(this, AdService::class.java)
        startService(adIntent)

        // The whole setup runs off the main thread, so the SDK init calls and goNextActivity
        // execute on whatever thread NetConfigHelper.init uses to invoke its callback.
        thread {
            NetConfigHelper.init {
                KsAdHelper.init(
                    this,
                    KsAdConfig(
                        AdConfig.ksAppId,
                        AdConfig.ksAppName,
                        AdConfig.ksSplashId,
                        AdConfig.ksInterstitialId,
                        AdConfig.ksRewardId,
                        AdConfig.ksFeedId
                    )
                )
                TencentAdHelper.init(
                    this, TencentAdConfig(
                        AdConfig.ytAppId, AdConfig.ytSplashId, AdConfig.ytInterstitialId,
                        AdConfig.ytRewardId, AdConfig.ytFeedId
                    )
                )
                // Values from the network config win, and the global key and channel are used only
                // when those are null.
                UMHelper.init(
                    this,
                    NetUMConfig.key ?: key,
                    NetUMConfig.channel ?: channel
                )
                // Runs after all three SDKs are set up and just before the screen is left.
                GlobalData.wakeUp(this, 1)
                goNextActivity()
            }
        }
    }

    private fun splashAd() {
        KsAdHelper.showSplashAd(this, { _, msg ->
            Log.d(TAG, msg.toString())
            // Fall back to the Tencent splash ad when the Ks one fails
            TencentAdHelper.showSplashAd(this, { _, errorMsg ->
                Log.d(TAG, errorMsg.toString())
                // This request runs only when both the Ks and the Tencent splash ads have reported
                // an error.
                DlHelper.addGet(channel, softId, {
                    if (it != null && it.code == 200) {
                        val data = it.data
                        if (data != null) {
                            // AdActivity opens only for a 200 response with non-null data and open
                            // equal to 1; in every other case this callback starts nothing and
                            // leaves the splash on screen.
                            if (data.open == 1) {
                                when (data.packageType) {
                                    // Type 1 advertises an app the user lacks, so it shows only
                                    // when packageName is not installed.
                                    1 -> {
                                        if (!MetaUtil.isAppInstalled(data.packageName)) {
                                            val bundle = Bundle()
                                            bundle.putString("img", data.img)
                                            // A null type is sent as 0, so AdActivity always
                                            // receives an int for this key.
                                            bundle.putInt("type", data.type ?: 0)
                                            bundle.putString("url", data.url)
                                            ActivityUtils.startActivity(bundle, AdActivity::class.java)
                                            finish()
                                        }
                                    }
                                    // Type 2 is the reverse and shows only when the package is
                                    // already installed.
                                    2 -> {
                                        if (MetaUtil.isAppInstalled(data.packageName)) {
                                            val bundle = Bundle()
                                            bundle.putString("img", data.img)
                                            bundle.putInt("type", data.type ?: 0)
                                            bundle.putString("url", data.url)
                                            ActivityUtils.startActivity(bundle, AdActivity::class.java)
                                            finish()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, {
                    // Logs the Tencent error message again rather than anything from the failed
                    // request.
                    Log.d(TAG, errorMsg.toString())
                    goNextActivity()
                })
            }, {
                binding.llDialog.visibility = View.GONE
            }, {
                goNextActivity()
            })
            // This lambda's return value goes back to KsAdHelper once the Tencent fallback has
            // been started.
            false
        }, {
            binding.llDialog.visibility = View.GONE
        }, {
            goNextActivity()
        })
    }

    private fun splashAd2() {
    }


    /**
     * Finishes this activity so it does not remain in the back stack under GuideActivity.
     */
    fun goNextActivity() {
        GuideActivity.start(this)
        finish()
    }

    @Suppress("DEPRECATION")
    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }

    /**
     * For the back key this returns false without calling super, so the superclass's default back
     * handling never runs while the splash is shown.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
}
