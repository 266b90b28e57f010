/*
 * Checks SearchActivity's flow. A query loads a search page into a WebView, and the page's HTML
 * comes back through a JavaScript bridge. Its results fill MovieListAdapter, and each result's
 * read and copy buttons go through the reward-ad chain. init resets the shared statics, because
 * they outlive each test's activity: the reader url, the adapter's adLiveCount, the stored
 * secondBtnClick and both ad helpers. Pages are fed by load, which calls the bridge as the page's
 * script would.
 */
package com.calronix.module_search.ui

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.calronix.achilles.AppHost
import com.calronix.module_search.R
import com.calronix.module_search.control.MovieListAdapter
import com.calronix.module_search.helper.ReaderHelper
import com.dalvorix.sdk.config.KsAdConfig
import com.dalvorix.sdk.config.TencentAdConfig
import com.dalvorix.sdk.helper.KsAdHelper
import com.dalvorix.sdk.helper.TencentAdHelper
import com.dortetec.common.bean.SearchBean
import com.dortetec.common.common.AdType
import com.dortetec.common.common.SearchType
import com.dortetec.common.view.RefreshProgressBar
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    private val host = AppHost()
    /**
     * Two linked results on different hosts and one item without a link; the lists below show the
     * linkless item yields no row.
     */
    private val page = """<ol><li class="b_algo"><h2><a href="https://m.manhua.invalid/hz/1">海贼 第1话</a></h2></li>
        <li class="b_algo"><h2><a href="https://other.invalid/x">别的漫画</a></h2></li><li class="b_algo"><p>无链接</p></li></ol>"""
    /**
     * The link that copy and read use for 海贼 as a comic: a search for the keyword with COMIC
     * appended, not the page the WebView loads.
     */
    private val link = "https://cn.bing.com/search?q=海贼COMIC&opensearch=海贼COMIC"

    init {
        ReaderHelper.reader_url = null
        MovieListAdapter.adLiveCount = 0
        MMKV.defaultMMKV().encode("secondBtnClick", 0L)
        KsAdHelper.init(host.app, KsAdConfig("", "", "", "", "", ""))
        TencentAdHelper.init(host.app, TencentAdConfig("", "", "", "", ""))
    }

    private fun search(keyWord: String, type: SearchType): SearchActivity {
        val intent = Intent(host.app, SearchActivity::class.java).putExtra("keyWord", keyWord).putExtra("searchType", type)
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
    }

    private fun SearchActivity.web() = shadowOf(findViewById<WebView>(R.id.web_view22))

    /** Hands a loaded page to the bridge object the activity gave the WebView, on a thread of its own as its JavaScript does. */
    private fun SearchActivity.load(html: String, tab: String) {
        val bridge = web().getJavascriptInterface("java_obj")
        var error: Throwable? = null
        // The bridge method is invoked by reflection on its own thread and joined. What it threw
        // is rethrown here, so the test fails at this call.
        thread { error = runCatching { bridge.javaClass.getMethod("getSource", String::class.java, String::class.java).invoke(bridge, html, tab) }.exceptionOrNull() }.join()
        error?.let { throw it }
        // Runs the main looper once, so work the bridge posted there is applied before the checks.
        host.await { true }
    }

    @Test
    fun eachTypeLoadsItsResultPageAndHint() {
        // The keyword is percent-encoded in the URL while each type's suffix stays raw; no hint is
        // checked for MOVIE.
        for ((type, query, hint) in listOf(Triple(SearchType.MOVIE, "%E6%B5%B7%E8%B4%BC磁力地址&first=1", null),
                Triple(SearchType.NOVEL, "%E6%B5%B7%E8%B4%BC 笔趣阁&first=1", "搜索想要查看的小说名称"),
                Triple(SearchType.COMIC, "%E6%B5%B7%E8%B4%BC 漫画免费阅读下拉式&first=1", "搜索想要查看的漫画名称"))) {
            val activity = search("海贼", type)
            assertEquals("https://cn.bing.com/search?q=$query&FORM=PERE", activity.web().lastLoadedUrl)
            if (hint != null) assertEquals(hint, activity.findViewById<EditText>(R.id.et_search).hint)
            assertTrue(activity.findViewById<RefreshProgressBar>(R.id.refresh_progress_bar).isAutoLoading)
        }
        // An empty keyword loads no page.
        assertNull(search("", SearchType.COMIC).web().lastLoadedUrl)
    }

    @Test
    fun theLoadedPageReachesTheBridgeAndItsResultsTheList() {
        val activity = search("海贼", SearchType.MOVIE)
        val webView = activity.findViewById<WebView>(R.id.web_view22)
        // A finished page makes the activity load a script that hands the whole document and the
        // tab name to java_obj.getSource.
        activity.web().webViewClient.onPageFinished(webView, activity.web().lastLoadedUrl)
        assertEquals("javascript:window.java_obj.getSource(document.documentElement.outerHTML, '磁力');", activity.web().lastLoadedUrl)
        activity.load(page, "磁力")
        activity.load(page, "磁力")
        // Loading the same movie page twice appends it twice, and links from any host are kept.
        assertEquals(listOf("海贼 第1话", "别的漫画", "海贼 第1话", "别的漫画"), activity.movieListAdapter.data.map { it.movieName })
        assertEquals("m.manhua.invalid", activity.movieListAdapter.data[0].host)
    }

    @Test
    fun comicResultsHoldTheKeywordOnceUntilTheSearchStartsOver() {
        val activity = search("海贼", SearchType.COMIC)
        activity.load(page, "漫画")
        activity.load(page, "漫画")
        // Comic results keep only names holding the keyword, and a second load of the same page
        // adds nothing.
        assertEquals(listOf("https://m.manhua.invalid/hz/1"), activity.movieListAdapter.data.map { it.movieUrl })

        activity.findViewById<EditText>(R.id.et_search).setText("别的")
        activity.findViewById<View>(R.id.btn_search).performClick()
        // A new search clears the list; once the looper runs, the first page for the new keyword
        // loads.
        assertTrue(activity.movieListAdapter.data.isEmpty())
        host.await { true }
        assertEquals("https://cn.bing.com/search?q=%E5%88%AB%E7%9A%84 漫画免费阅读下拉式&first=1&FORM=PERE", activity.web().lastLoadedUrl)
        activity.load(page, "漫画")
        assertEquals(listOf("别的漫画"), activity.movieListAdapter.data.map { it.movieName })
        ReaderHelper.reader_url = "https://reader.invalid/?u="
        activity.result(R.id.read_btn)
        // The reader link wraps the encoded comic search link for the current keyword, 别的.
        assertEquals("https://reader.invalid/?u=" + Uri.encode("https://cn.bing.com/search?q=别的COMIC&opensearch=别的COMIC"), shadowOf(activity).nextStartedActivity.dataString)

        activity.findViewById<EditText>(R.id.et_search).setText("海贼")
        activity.findViewById<EditText>(R.id.et_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(activity.movieListAdapter.data.isEmpty())
        host.await { true }
        assertEquals("https://cn.bing.com/search?q=%E6%B5%B7%E8%B4%BC 漫画免费阅读下拉式&first=1&FORM=PERE", activity.web().lastLoadedUrl)
    }

    @Test
    fun aNovelSearchLoadsEachResultPageOnceThenStops() {
        val activity = search("海贼", SearchType.NOVEL)
        val progress = activity.findViewById<RefreshProgressBar>(R.id.refresh_progress_bar)
        val pages = mutableListOf(activity.web().lastLoadedUrl)
        // Each empty novel page moves first on by 10, and auto-loading stops after first=61,
        // giving seven pages; the cap of 20 bounds the loop.
        while (progress.isAutoLoading && pages.size < 20) {
            activity.load("", "小说")
            if (progress.isAutoLoading) pages += activity.web().lastLoadedUrl
        }
        assertEquals((1..61 step 10).map { "https://cn.bing.com/search?q=%E6%B5%B7%E8%B4%BC 笔趣阁&first=$it&FORM=PERE" }, pages)
    }

    private fun SearchActivity.result(button: Int) {
        load(page, "漫画")
        val list = findViewById<RecyclerView>(R.id.rlv_list)
        host.await { list.childCount > 0 }
        list.getChildAt(0).findViewById<View>(button).performClick()
    }

    private fun clipboard() = (host.app.getSystemService(ClipboardManager::class.java)).primaryClip?.getItemAt(0)?.text

    @Test
    fun copyPutsTheSearchLinkOnTheClipboardAfterACountedView() {
        KsAdHelper.init(host.app, KsAdConfig("", "", "", "", "9001", ""))
        val activity = search("海贼", SearchType.COMIC)
        // At -1, the first counted view only shows the toast and leaves the clipboard empty; the
        // second click, after allowClick, copies the link.
        MovieListAdapter.adLiveCount = -1
        activity.result(R.id.copy_btn)
        assertTrue(host.hasAction("click", "copyBtn"))
        assertEquals("再看1次解锁会员", host.toast())
        assertNull(clipboard())

        host.allowClick()
        activity.result(R.id.copy_btn)
        assertTrue(host.await { clipboard() == link })
        assertTrue(MMKV.defaultMMKV().decodeLong("secondBtnClick") > 0)
        // After the copy, the app's own launcher activity is started.
        assertEquals(host.app.packageManager.getLaunchIntentForPackage(host.app.packageName)!!.component, shadowOf(host.app).nextStartedActivity.component)
    }

    @Test
    fun readOpensTheLinkInTheReaderOrElseRunsTheCopyChain() {
        ReaderHelper.reader_url = "https://reader.invalid/?u="
        val activity = search("海贼", SearchType.COMIC)
        activity.result(R.id.read_btn)
        assertTrue(host.hasAction("click", "readBtn"))
        assertEquals("https://reader.invalid/?u=" + Uri.encode(link), shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(MMKV.defaultMMKV().decodeLong("secondBtnClick") > 0)

        ReaderHelper.reader_url = null
        // With no reader url, read falls back to a Tencent reward ad and then the copy.
        TencentAdHelper.init(host.app, TencentAdConfig("", "", "", "8071", ""))
        host.allowClick()
        activity.result(R.id.read_btn)
        assertTrue(host.await { clipboard() == link })
    }

    @Test
    fun readAdCallbackReadsTheResultOnEachEndingOfTheAd() {
        val activity = search("", SearchType.COMIC)
        val callback = ReadAdCallback(activity, SearchBean("海贼", "https://m.manhua.invalid/hz/1", "m.manhua.invalid"))
        // Waits until the activity has started a view of the result's own url.
        fun read() = host.await { shadowOf(activity).nextStartedActivity?.dataString == "https://m.manhua.invalid/hz/1" }
        // Each way the ad ends, whether end, no data or failure, is expected to close the dialog
        // and open the result.
        activity.dialog.show()
        callback.onShow(AdType.KS, "9001")
        assertFalse(activity.dialog.isShowing)
        callback.onEnd(AdType.KS, "9001")
        assertTrue(read())
        activity.dialog.show()
        callback.onDataNull(AdType.KS, "9001")
        assertFalse(activity.dialog.isShowing)
        assertTrue(read())
        activity.dialog.show()
        callback.onFail(AdType.KS, "9001")
        assertTrue(read())
        assertFalse(activity.dialog.isShowing)
    }
}
