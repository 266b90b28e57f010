package com.dalvorix.statistics.helper

import android.app.Application
import com.dalvorix.manager.data.DataManager
import com.dalvorix.manager.message.MessageManager
import com.dortetec.common.common.ADConstant
import com.dortetec.common.net.RetrofitUtil

object StatisticsHelper {
    const val MSG_CLICK = 30001
    const val MSG_AD = 30002
    const val DATA_CHANNEL = 30003

    /**
     * Sends every click (30001) and ad (30002) message to the backend as a behaviour action, with
     * the message as its sub and the channel put under 30003.
     */
    fun init(app: Application) {
        MessageManager.register { what, obj ->
            val main = when (what) {
                MSG_CLICK -> ADConstant.ACTION_CLICK
                MSG_AD -> ADConstant.AD_EVERYAD
                else -> return@register
            }
            RetrofitUtil.getRetrofitUtil().setAction(main, DataManager.get(DATA_CHANNEL)?.toString(), obj?.toString())
        }
    }
}
