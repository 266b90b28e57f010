package com.calronix.achilles.global

import android.content.Context
import com.dortetec.common.net.RetrofitUtil
import com.tencent.mmkv.MMKV

const val channel = "official"
const val softId = "1001"
const val key = "YOUR_UM_KEY"

val defaultMMKV: MMKV by lazy { MMKV.defaultMMKV() }

object GlobalData {
    /**
     * Reports to the backend that the user reached the given step of the app.
     */
    fun wakeUp(context: Context, step: Int) {
        RetrofitUtil.getRetrofitUtil().setAction("wakeUp", channel, step.toString())
    }
}
