package com.dalvorix

import com.calronix.achilles.AppHost
import com.dalvorix.manager.message.MessageManager
import com.dalvorix.sdk.AppUtil
import com.dalvorix.sdk.helper.ApiServer
import com.dalvorix.sdk.helper.ComicDataItem
import com.dalvorix.sdk.helper.RequestHelper
import com.dalvorix.sdk.helper.RetrofitClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DalvorixTest {
    private val host = AppHost()

    @Test
    fun clickAndAdMessagesReachTheBackendWithTheChannelAndOthersDoNot() {
        MessageManager.post(30004, "other")
        MessageManager.post(30002, "searchInterstitialAd")
        MessageManager.post(30001, "copyBtn")
        assertTrue(host.hasAction("everyad", "searchInterstitialAd"))
        assertTrue(host.hasAction("click", "copyBtn"))
        assertTrue(host.actions().all { it.queryParameter("channel") == "official" })
        assertTrue(host.actions().none { it.queryParameter("sub") == "other" })
    }

    @Test
    fun theComicListArrivesParsedAndAFailedRequestGivesAnEmptyOne() {
        host.bodies["/sp/comic/list"] = """[{"name":"星河旅人"},{"name":"山海奇谈"}]"""
        val api = RetrofitClient.create2(ApiServer::class.java)
        var list: List<ComicDataItem>? = null
        RequestHelper.updateComicData2(api, "official", "lbsw1001") { list = it }
        assertTrue(host.await { list != null })
        assertEquals(listOf(ComicDataItem("星河旅人"), ComicDataItem("山海奇谈")), list)

        host.server.shutdown()
        list = null
        RequestHelper.updateComicData2(api, "official", "lbsw1001") { list = it }
        assertTrue(host.await { list == emptyList<ComicDataItem>() })
    }

    @Test
    fun manifestMetaDataIsReadAsTextAndMissingOneIsNull() {
        assertEquals("lbsw1001", AppUtil.getMetaData2(host.app, "LBSW_APPID"))
        assertNull(AppUtil.getMetaData2(host.app, "NO_SUCH_KEY"))
    }
}
