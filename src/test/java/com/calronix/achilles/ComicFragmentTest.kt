/*
 * Checks the comic list on both main screens, and its two ways into search, against bodies that
 * the AppHost server returns for /sp/comic/list. The first test starts each main screen from one
 * opener. It waits until the screen's RecyclerView holds one row per JSON item, then reads the
 * query the backend got. The second test sets a KS reward slot id and clears secondBtnClick. A tap
 * on an item is then known to have passed the reward step only once that stored time turns
 * positive.
 */
package com.calronix.achilles

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calronix.achilles.global.defaultMMKV
import com.calronix.achilles.view.activity.MainActivity
import com.calronix.achilles.view.activity.MainActivity2
import com.calronix.module_search.ui.SearchActivity
import com.dalvorix.sdk.config.KsAdConfig
import com.dalvorix.sdk.helper.KsAdHelper
import com.dortetec.common.common.SearchType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComicFragmentTest {
    private val host = AppHost()

    @Test
    fun bothMainScreensShowTheBackendsComicListAndItsSearch() {
        // Two items, so childCount == 2 and the second name at index 1 show that the rows keep the
        // JSON order.
        host.bodies["/sp/comic/list"] = """[{"name":"星河旅人"},{"name":"山海奇谈"}]"""
        val opener = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for (cls in listOf(MainActivity::class.java, MainActivity2::class.java)) {
            if (cls == MainActivity::class.java) MainActivity.startMainActivity(opener) else MainActivity2.startMainActivity(opener)
            val main = host.next()!!
            assertEquals(cls, main.javaClass)
            val list = main.findViewById<RecyclerView>(R.id.rlv_list)
            assertTrue(host.await { list.childCount == 2 })
            assertEquals("山海奇谈", list.getChildAt(1).findViewById<TextView>(R.id.tv_title).text)
        }
        // Only the earliest list request is checked for its channel and appId.
        val request = host.requests.first { it.path!!.startsWith("/sp/comic/list") }.requestUrl!!
        assertEquals("official", request.queryParameter("channel"))
        assertEquals("lbsw1001", request.queryParameter("appId"))
    }

    @Test
    fun anItemOpensItsComicSearchAfterTheRewardAdAndTheSearchBarAnEmptyOne() {
        host.bodies["/sp/comic/list"] = """[{"name":"星河旅人"}]"""
        KsAdHelper.init(host.app, KsAdConfig("", "", "", "", "9001", ""))
        defaultMMKV.encode("secondBtnClick", 0L)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.rlv_list)
        assertTrue(host.await { list.childCount == 1 })

        main.findViewById<View>(R.id.layout_search).performClick()
        var search = host.next()!!
        assertTrue(search is SearchActivity)
        assertEquals("", search.intent.getStringExtra("keyWord"))
        assertEquals(SearchType.COMIC, search.intent.getSerializableExtra("searchType"))

        list.getChildAt(0).performClick()
        // The item's search only starts once secondBtnClick is positive, so next is read after
        // this wait.
        assertTrue(host.await { defaultMMKV.decodeLong("secondBtnClick") > 0 })
        search = host.next()!!
        assertEquals("星河旅人", search.intent.getStringExtra("keyWord"))
        assertEquals(SearchType.COMIC, search.intent.getSerializableExtra("searchType"))
    }
}
