/*
 * Runs a two-button guide screen that leads into a chain of reward ads, then routes the user to
 * another screen. The first button enables the second; the second sets isGoRewardAd and calls
 * showRewardAd2. That method shows a Kuaishou reward ad whose first lambda starts a Tencent reward
 * ad, whose own first lambda asks DlHelper.addGet for a response that may open AdActivity2.
 * adLiveCount counts views across these callbacks, and once it reaches 1 the user is sent to
 * MainActivity2. Static references to the live instance and the first button are held in the
 * companion from onCreate until onDestroy.
 */
package com.calronix.achilles.view.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.calronix.achilles.R
import com.calronix.achilles.config.DownloadConfig
import com.calronix.achilles.databinding.ActivityGuideBinding
import com.calronix.achilles.global.GlobalData
import com.calronix.achilles.global.channel
import com.calronix.achilles.global.defaultMMKV
import com.calronix.achilles.global.softId
import com.calronix.achilles.helper.AppsHelper
import com.calronix.achilles.net.helper.DlHelper
import com.calronix.achilles.utils.MetaUtil
import com.dortetec.common.utils.NoDoubleClickUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalvorix.manager.message.MessageManager
import com.dalvorix.sdk.helper.KsAdHelper
import com.dalvorix.sdk.helper.TencentAdHelper
import com.dortetec.common.view.LoadingDialog
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.SidePattern

class GuideActivity : AppCompatActivity() {
    private lateinit var binding: ActivityGuideBinding
    /**
     * Incremented in the third lambda passed to each reward-ad helper; skipAd compares it against
     * 1 to choose between opening MainActivity2 and a toast showing how many views remain.
     */
    var adLiveCount = 0
    private var isGoInstall = false
    private var isGoRewardAd = false
    private var isShowIAd = false

    companion object {
        /**
         * Set in onCreate and cleared in onDestroy, so other code sees null whenever no
         * GuideActivity is alive.
         */
        var instance: GuideActivity? = null
        /**
         * Exposed as a plain static field so Java callers can read the button without going
         * through the companion accessor.
         */
        @JvmField
        var btnFirst: Button? = null
        fun start(activity: Activity) {
            val intent = Intent(activity, GuideActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        binding = ActivityGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)

        btnFirst = binding.firstBtn
        // A first click wakes GlobalData with mode 3 and posts message 30001, then disables itself
        // and enables the second button, so the two steps can only be taken in order.
        btnFirst?.setOnClickListener {
            GlobalData.wakeUp(this, 3)
            MessageManager.post(30001, "btnFirst")

            btnFirst?.isEnabled = false
            binding.secondBtn.isEnabled = true
            // MMKV's decodeLong returns 0 for a missing key, so the first click on either button
            // stores the timestamp and later clicks leave it unchanged.
            if (defaultMMKV.decodeLong("secondBtnClick") == 0L) {
                defaultMMKV.encode("secondBtnClick", System.currentTimeMillis())
            }
        }

        binding.secondBtn.setOnClickListener {
            GlobalData.wakeUp(this@GuideActivity, 4)
            // Set before the ad starts so that onResume, which runs when the user returns from the
            // ad, can latch isShowIAd.
            isGoRewardAd = true
            MessageManager.post(30001, "secondBtn")
            showRewardAd2()
            if (defaultMMKV.decodeLong("secondBtnClick") == 0L) {
                defaultMMKV.encode("secondBtnClick", System.currentTimeMillis())
            }
        }

        // Floating view pinned 200 px down at the left edge; RESULT_HORIZONTAL snaps it to the
        // nearer side after a drag, and tapping it opens AppsHelper.popup.
        EasyFloat.with(this)
            .setLayout(R.layout.floating_apps)
            .setLocation(0, 200)
            .setSidePattern(SidePattern.RESULT_HORIZONTAL)
            .registerCallback {
                createResult { _: Boolean, _: String?, view: View? ->
                    view?.setOnClickListener {
                        AppsHelper.popup()
                    }
                }
            }.show()
    }

    private fun showRewardAd3(isRewardTest: Boolean) {
        if (isRewardTest || adLiveCount < 1) {
            TencentAdHelper.showRewardAd(this,
                { _, _ ->
                    MainActivity2.startMainActivity(this@GuideActivity)
                },
                { },
                {
                    adLiveCount++

                    if (adLiveCount >= 1) {
                        Log.d("reward", "aaa")
                        MainActivity2.startMainActivity(this@GuideActivity)
                    } else {
                        ToastUtils.showShort("再看${1 - adLiveCount}次解锁会员")
                    }
                },
                {
                    if (adLiveCount >= 1) {
                        Log.d("reward", "aaa")
                        MainActivity2.startMainActivity(this@GuideActivity)
                    } else {
                        ToastUtils.showShort("再看${1 - adLiveCount}次解锁会员")
                    }
                }
            )
        }
    }

    fun showRewardAd2() {
        // Returns early on a rapid repeat tap, so a single tap can't start two ad chains at once.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return
        }

        // Shared by the third and fourth lambdas of both reward helpers. With adLiveCount 0 it
        // shows a toast saying 1 more view is needed; at 1 or more it opens MainActivity2. The
        // trailing Unit gives the lambda the type () -> Unit.
        val skipAd = {
            if (adLiveCount >= 1) {
                MainActivity2.startMainActivity(this@GuideActivity)
            } else {
                ToastUtils.showShort("再看${1 - adLiveCount}次解锁会员")
            }
            Unit
        }

        // Stays null if building or showing the dialog throws, which turns every later
        // loadingDialog?.dismiss() into a no-op instead of a crash.
        var loadingDialog: Dialog? = null
        try {
            val dialog = LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create()
            dialog.show()
            loadingDialog = dialog
        } catch (e: Exception) {}
        // Kuaishou reward ad first; its first callback falls through to the Tencent reward ad
        KsAdHelper.showRewardAd(
            this,
            { _, _ ->
                TencentAdHelper.showRewardAd(this,
                    { _, _ ->
                        DlHelper.addGet(
                            channel,
                            softId,
                            {
                                // The response is acted on only when code is 200 and data.open is
                                // 1.
                                if (it != null && it.code == 200) {
                                    if (it.data != null && it.data.open == 1) {
                                        loadingDialog?.dismiss()
                                        // packageType 1 opens AdActivity2 only when packageName is
                                        // not installed, and type 2 only when it is installed; any
                                        // other value does nothing. The bundle carries img, url
                                        // and type, with type set to 0 when it is null, and
                                        // finish() removes the guide from the back stack.
                                        when (it.data.packageType) {
                                            1 -> {
                                                if (!MetaUtil.isAppInstalled(it.data.packageName)) {
                                                    var bundle = Bundle()
                                                    bundle.putString("img", it.data.img)
                                                    bundle.putInt("type", it.data.type ?: 0)
                                                    bundle.putString("url", it.data.url)
                                                    ActivityUtils.startActivity(
                                                        bundle,
                                                        AdActivity2::class.java
                                                    )
                                                    finish()
                                                }
                                            }
                                            2 -> {
                                                if (MetaUtil.isAppInstalled(it.data.packageName)) {
                                                    var bundle = Bundle()
                                                    bundle.putString("img", it.data.img)
                                                    bundle.putInt("type", it.data.type ?: 0)
                                                    bundle.putString("url", it.data.url)
                                                    ActivityUtils.startActivity(
                                                        bundle,
                                                        AdActivity2::class.java
                                                    )
                                                    finish()
                                                }
                                            }
                                            else -> {}
                                        }
                                    }
                                }
                            },
                            {
                                // The second lambda of addGet closes the dialog and goes to
                                // MainActivity, not MainActivity2.
                                loadingDialog?.dismiss()
                                MainActivity.startMainActivity(this@GuideActivity)
                            }
                        )
                    },
                    {
                        // The Tencent helper's second lambda only closes the dialog and leaves the
                        // user on this screen.
                        loadingDialog?.dismiss()
                    },
                    {
                        // Incrementing before skipAd means one completed view takes the count from
                        // 0 to 1 and opens MainActivity2 right away.
                        adLiveCount++
                        skipAd()
                    },
                    {
                        // The fourth lambda calls skipAd without incrementing, so at count 0 it
                        // only shows the toast.
                        skipAd()
                    })
            },
            {
                // Kuaishou's second lambda only closes the loading dialog; the Tencent fallback
                // runs only through the first lambda.
                loadingDialog?.dismiss()
            },
            {
                adLiveCount++
                skipAd()
            })
    }

    private fun showAd() {
        AppsHelper.popup()

        TencentAdHelper.showBannerAd(binding.llFeed) { }
    }

    fun showIAd() {
        // Makes sure only one interstitial ad is shown
        var hasShow = false
        // hasShow is a local captured by every nested lambda, so whichever path sets it first
        // stops the other paths from showing a second interstitial during this call.
        KsAdHelper.preloadInterstitialAd({
            if (!hasShow) {
                hasShow = true
                // When the Kuaishou preload's first lambda fires first, only a Tencent
                // interstitial is shown and no addGet request is made.
                TencentAdHelper.showInterstitialAd(this@GuideActivity, { })
            }
        }, {
            if (!hasShow) {
                // Runs from the preload's second lambda: a Kuaishou interstitial is shown, and its
                // first lambda falls back to a Tencent interstitial followed by the addGet
                // routing.
                KsAdHelper.showInterstitialAd(this@GuideActivity, {
                    if (!hasShow) {
                        hasShow = true
                        TencentAdHelper.showInterstitialAd(this@GuideActivity, {
                            DlHelper.addGet(
                                channel,
                                softId,
                                {
                                    if (it != null && it.code == 200) {
                                        if (it.data != null && it.data.open == 1) {
                                            // Follows the same packageType and install-state rules
                                            // as showRewardAd2 but opens AdActivity3 and does not
                                            // finish this activity, so the guide stays in the back
                                            // stack.
                                            when (it.data.packageType) {
                                                1 -> {
                                                    if (!MetaUtil.isAppInstalled(it.data.packageName)) {
                                                        var bundle = Bundle()
                                                        bundle.putString("img", it.data.img)
                                                        bundle.putInt("type", it.data.type ?: 0)
                                                        bundle.putString("url", it.data.url)
                                                        ActivityUtils.startActivity(
                                                            bundle,
                                                            AdActivity3::class.java
                                                        )
                                                    }
                                                }
                                                2 -> {
                                                    if (MetaUtil.isAppInstalled(it.data.packageName)) {
                                                        var bundle = Bundle()
                                                        bundle.putString("img", it.data.img)
                                                        bundle.putInt("type", it.data.type ?: 0)
                                                        bundle.putString("url", it.data.url)
                                                        ActivityUtils.startActivity(
                                                            bundle,
                                                            AdActivity3::class.java
                                                        )
                                                    }
                                                }
                                                else -> {}
                                            }
                                        }
                                    }
                                },
                                {
                                    // On the second addGet lambda the app goes to MainActivity,
                                    // and no loading dialog is involved on this path.
                                    MainActivity.startMainActivity(this@GuideActivity)
                                }
                            )
                        })
                    }
                }, {
                    // The Kuaishou interstitial's second lambda marks the ad as shown, which stops
                    // any later Tencent fallback within this call.
                    hasShow = true
                })
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the static references do not outlive this activity.
        instance = null
        btnFirst = null
        // Releases the Tencent interstitial together with the static references.
        TencentAdHelper.destroyInterstitialAd()
    }

    override fun onResume() {
        super.onResume()
        // Latches once, on the first resume after the second button was tapped.
        if(isGoRewardAd && !isShowIAd) {
            isShowIAd = true
        }
        if (MetaUtil.isAppInstalled(DownloadConfig.startPackageName) && isGoInstall) {
            MainActivity.startMainActivity(this@GuideActivity);
            AppUtils.launchApp(DownloadConfig.startPackageName)
        }
    }
}
