/*
 * Binds search results to list rows whose copy and read buttons lead to a Bing search URL built
 * from the shared keyWord and searchType. Reading opens that URL directly when ReaderHelper has a
 * reader_url. Otherwise, and always for copying, showRewardAd2 plays a reward ad first. Each
 * counted ad reward raises adLiveCount, and once it reaches 1 the URL is copied and the app
 * relaunched.
 */
package com.calronix.module_search.control

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.View
import com.calronix.module_search.R
import com.calronix.module_search.helper.ReaderHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalvorix.manager.message.MessageManager
import com.dalvorix.sdk.helper.ClipboardUtil
import com.dalvorix.sdk.helper.KsAdHelper
import com.dalvorix.sdk.helper.TencentAdHelper
import com.dortetec.common.bean.SearchBean
import com.dortetec.common.common.SearchType
import com.dortetec.common.utils.NoDoubleClickUtils
import com.dortetec.common.view.LoadingDialog
import com.tencent.mmkv.MMKV

class MovieListAdapter constructor(layoutResId: Int) : BaseQuickAdapter<SearchBean, BaseViewHolder>(layoutResId) {

    /**
     * Companion state is shared by every adapter instance and outlives any one list, so keyWord
     * and searchType must be set before a button is clicked.
     */
    companion object {
        var keyWord = ""
        var searchType: SearchType? = null
        /**
         * Counts reward callbacks and is never reset here, so after one reward every later unlock
         * goes straight through.
         */
        var adLiveCount = 0
    }

    /**
     * Listeners are set again on each bind and replace those left on a recycled row; both buttons
     * post message 30001, tagged with the button's name.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: SearchBean) {
        helper.setText(R.id.tv_text_name, "标题: " + item.movieName)
        helper.setText(R.id.tv_text_source, "搜索引擎: 必应")
        helper.setText(R.id.tv_text_url, "来源链接: " + item.host)
        helper.getView<View>(R.id.copy_btn).setOnClickListener {
            MessageManager.post(30001, "copyBtn")
            showRewardAd2()
        }
        helper.getView<View>(R.id.read_btn).setOnClickListener {
            MessageManager.post(30001, "readBtn")
            if (ReaderHelper.reader_url.isNullOrEmpty()) {
                showRewardAd2()
            } else {
                ReaderHelper.startRead(ActivityUtils.getTopActivity(), "https://cn.bing.com/search?q=${keyWord}${searchType?.name}&opensearch=${keyWord}${searchType?.name}")
                val kv = MMKV.defaultMMKV()
                // decodeLong yields 0 for a missing key, so only the first click's time is stored
                // and later clicks keep it.
                val secondBtnClick = kv.decodeLong("secondBtnClick")
                if (secondBtnClick == 0L) {
                    kv.encode("secondBtnClick", System.currentTimeMillis())
                }
            }
        }
    }

    fun showRewardAd2() {
        val topActivity = ActivityUtils.getTopActivity()
        // The NoDoubleClickUtils guard means quick repeated taps start only one ad flow.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            var loadingDialog: Dialog? = null
            try {
                val dialog = LoadingDialog.Builder(topActivity)
                        .setMessage("加载中...")
                        .setCancelable(true)
                        .setCancelOutside(false)
                        .create()
                dialog.show()
                loadingDialog = dialog
            } catch (e: Exception) {

            }
            // Example: with adLiveCount at 0 the toast asks for 1 - 0 = 1 more view; at 1 or more
            // it copies the URL and relaunches.
            val skipAd = {
                // 如果够的话, 就直接跳转
                if (adLiveCount >= 1) {
                    ClipboardUtil.copy("https://cn.bing.com/search?q=${keyWord}${searchType?.name}&opensearch=${keyWord}${searchType?.name}")
                    val kv = MMKV.defaultMMKV()
                    val secondBtnClick = kv.decodeLong("secondBtnClick")
                    if (secondBtnClick == 0L) {
                        kv.encode("secondBtnClick", System.currentTimeMillis())
                    }
                    AppUtils.relaunchApp()
                } else {
                    ToastUtils.showShort("再看${1 - adLiveCount}次解锁会员")
                }
            }
            // The Ks ad's first callback hands over to the Tencent ad. In both ads the third
            // callback counts a reward before skipAd, while Tencent's fourth callback runs skipAd
            // without counting.
            KsAdHelper.showRewardAd(topActivity,
                    { code: Int?, message: String? ->
                        TencentAdHelper.showRewardAd(topActivity,
                                { innerCode: Int?, innerMessage: String? -> loadingDialog?.dismiss() }, {
                            loadingDialog?.dismiss()
                        }, {
                            adLiveCount += 1
                            skipAd()
                        }, {
                            skipAd()
                        })
                    }, {
                loadingDialog?.dismiss()
            }, {
                adLiveCount += 1
                skipAd()
            })
        }
    }
}
