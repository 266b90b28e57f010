package com.calronix.achilles.net.helper

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.dortetec.common.net.RetrofitUtil
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * The backend's ad-steer answer: whether to show its own ad (open == 1) and for which app.
 * packageType 1 targets users without packageName installed, 2 users with it.
 */
class AdSteerResult(val code: Int, val data: AdSteer?)

class AdSteer(val open: Int, val packageType: Int, val packageName: String?, val img: String?, val type: Int?, val url: String?)

object DlHelper {
    /**
     * Asks the backend's ad-steer for the channel and soft id; the parsed answer (null when it is
     * not JSON) or the failure arrives on the main thread.
     */
    fun addGet(channel: String, softId: String, onResult: (AdSteerResult?) -> Unit, onFail: () -> Unit) {
        val main = Handler(Looper.getMainLooper())
        RetrofitUtil.getRetrofitUtil().getUrl(RetrofitUtil.getBackendHost() + "/sp/adsteer?channel=$channel&softId=$softId", object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { onFail() }
            }

            override fun onResponse(call: Call, response: Response) {
                val result = try {
                    GsonUtils.fromJson(response.body()!!.string(), AdSteerResult::class.java)
                } catch (e: Exception) {
                    null
                }
                main.post { onResult(result) }
            }
        })
    }
}
