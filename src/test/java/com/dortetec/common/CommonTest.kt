package com.dortetec.common

import android.widget.TextView
import com.calronix.achilles.AppHost
import com.dortetec.common.net.RetrofitUtil
import com.dortetec.common.utils.NoDoubleClickUtils
import com.dortetec.common.view.LoadingDialog
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class CommonTest {
    private val host = AppHost()
    private val util = RetrofitUtil.getRetrofitUtil()
    private fun url(path: String) = host.server.url(path).toString()

    @Test
    fun getHtmlSendsTheBrowsersUserAgentSyncAndAsync() {
        host.bodies["/page"] = "<html>page</html>"
        assertEquals("<html>page</html>", util.getHtml(url("/page")).body()!!.string())
        util.getHtml(url("/page"), object : Callback {
            override fun onFailure(call: Call, e: IOException) {}
            override fun onResponse(call: Call, response: Response) {}
        })
        assertTrue(host.await { host.requests.size == 2 })
        host.requests.forEach { assertTrue(it.getHeader("User-Agent")!!.startsWith("Mozilla/5.0 (Linux; Android 6.0; Nexus 5")) }
    }

    @Test
    fun setActionReachesTheBackendTheSettingNames() {
        util.setAction("click", "official", "btnFirst")
        assertTrue(host.await { host.requests.isNotEmpty() })
        assertEquals("/sp/behavior/action?mac=null&channel=official&version=141&main=click&sub=btnFirst", host.requests[0].path)
    }

    @Test
    fun getDataReturnsTheBodyOnTheMainThreadAndAsynGetDataOnAnother() {
        host.bodies["/data"] = "raw body"
        val onMain = util.getData(url("/data")).map { it.string() to Thread.currentThread() }.test()
        assertTrue(host.await { onMain.valueCount() == 1 })
        assertEquals("raw body" to Thread.currentThread(), onMain.values()[0])
        val other = util.asynGetData(url("/data")).map { it.string() to Thread.currentThread() }.blockingFirst()
        assertEquals("raw body", other.first)
        assertTrue(other.second != Thread.currentThread())
    }

    @Test
    fun aClickWithinASecondOfTheLastIsADoubleClick() {
        assertFalse(NoDoubleClickUtils.isDoubleClick())
        assertTrue(NoDoubleClickUtils.isDoubleClick())
        ReflectionHelpers.setStaticField(NoDoubleClickUtils::class.java, "lastClickTime", System.currentTimeMillis() - 1100)
        assertFalse(NoDoubleClickUtils.isDoubleClick())
    }

    @Test
    fun loadingDialogShowsItsMessageAndDismisses() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val dialog = LoadingDialog.Builder(activity).setMessage("加载中...").setCancelable(true).setCancelOutside(false).create()
        dialog.show()
        assertEquals("加载中...", dialog.findViewById<TextView>(R.id.tipTextView).text)
        assertTrue(shadowOf(dialog).isCancelable)
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside)
        dialog.dismiss()
        assertFalse(dialog.isShowing)
    }
}
