/*
 * Drives GuideActivity's two buttons through the reward-ad and ad-steer paths. guide() re-inits
 * both ad helpers with the given slot ids, clears the stored secondBtnClick time and the
 * double-click guard, and then builds a fresh activity. A second-button click ends according to
 * the set slot id, adLiveCount and the /sp/adsteer body. That end is read from the screen
 * AppHost.next starts, or from the toast, the dialogs or the behaviour actions the backend
 * recorded.
 */
package com.calronix.achilles

import android.content.pm.PackageInfo
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.calronix.achilles.global.defaultMMKV
import com.calronix.achilles.view.activity.AdActivity2
import com.calronix.achilles.view.activity.GuideActivity
import com.calronix.achilles.view.activity.MainActivity
import com.calronix.achilles.view.activity.MainActivity2
import com.dalvorix.sdk.config.KsAdConfig
import com.dalvorix.sdk.config.TencentAdConfig
import com.dalvorix.sdk.helper.KsAdHelper
import com.dalvorix.sdk.helper.TencentAdHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GuideActivityTest {
    private val host = AppHost()

    /**
     * Each call re-inits both helpers, so a slot id set for one guide does not carry over to the
     * next one in the same test.
     */
    private fun guide(ksRewardId: String = "", ytRewardId: String = ""): GuideActivity {
        KsAdHelper.init(host.app, KsAdConfig("", "", "", "", ksRewardId, ""))
        TencentAdHelper.init(host.app, TencentAdConfig("", "", "", ytRewardId, ""))
        defaultMMKV.encode("secondBtnClick", 0L)
        host.allowClick()
        return Robolectric.buildActivity(GuideActivity::class.java).setup().get()
    }

    private fun GuideActivity.second() = findViewById<Button>(R.id.secondBtn)

    @Test
    fun firstButtonUnlocksTheSecondAndStoresTheFirstClickOnce() {
        val guide = guide()
        val first = guide.findViewById<Button>(R.id.firstBtn)
        assertFalse(guide.second().isEnabled)
        first.performClick()
        assertFalse(first.isEnabled)
        assertTrue(guide.second().isEnabled)
        val firstClick = defaultMMKV.decodeLong("secondBtnClick")
        assertTrue(firstClick > 0)
        assertTrue(host.hasAction("wakeUp", "3"))
        assertTrue(host.hasAction("click", "btnFirst"))
        assertEquals("official", host.actions().first { it.queryParameter("sub") == "btnFirst" }.queryParameter("channel"))

        // The pause lets the clock move on, so an overwritten time would differ from firstClick;
        // equality shows the first click's time is kept.
        Thread.sleep(5)
        guide.second().performClick()
        assertEquals(firstClick, defaultMMKV.decodeLong("secondBtnClick"))
    }

    @Test
    fun secondButtonFallsFromKuaishouToATencentRewardThatOpensMainActivity2() {
        val guide = guide(ytRewardId = "8071")
        guide.second().performClick()
        guide.second().performClick()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertTrue(host.hasAction("wakeUp", "4"))
        assertTrue(host.hasAction("click", "secondBtn"))
        assertTrue(host.await { guide.adLiveCount == 1 })
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(host.next() is MainActivity2)
    }

    @Test
    fun aCountedViewBelowTheThresholdShowsTheRewardCountToast() {
        val guide = guide(ksRewardId = "9001")
        // Starting at -1, one counted view brings adLiveCount to 0. That is expected to show the
        // remaining-count toast and start no screen.
        guide.adLiveCount = -1
        guide.second().performClick()
        assertTrue(host.await { guide.adLiveCount == 0 })
        assertEquals("再看1次解锁会员", host.toast())
        assertNull(host.next())
    }

    /**
     * open switches the steer on, and packageType picks its users by whether the partner package
     * is installed. As the two tests show, type 1 acts only without the partner app and type 2
     * only with it.
     */
    private fun adSteer(open: Int, packageType: Int) {
        host.bodies["/sp/adsteer"] = """{"code":200,"data":{"open":$open,"packageType":$packageType,
            "packageName":"com.partner.reader","img":"https://ad.invalid/a.png","type":1,"url":"https://ad.invalid/d"}}"""
    }

    private fun installPartner() = shadowOf(host.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.partner.reader" })

    @Test
    fun withoutRewardAdsTheAdSteerOpensAdActivity2ForTheTargetedUsers() {
        adSteer(open = 1, packageType = 1)
        var guide = guide()
        guide.second().performClick()
        assertTrue(host.await { guide.isFinishing })
        val ad = host.next()!!
        assertTrue(ad is AdActivity2)
        assertEquals("https://ad.invalid/a.png", ad.intent.getStringExtra("img"))
        assertEquals("https://ad.invalid/d", ad.intent.getStringExtra("url"))
        assertEquals(1, ad.intent.getIntExtra("type", 0))

        installPartner()
        adSteer(open = 1, packageType = 2)
        guide = guide()
        guide.second().performClick()
        assertTrue(host.await { guide.isFinishing })
        assertTrue(host.next() is AdActivity2)
    }

    @Test
    fun theAdSteerLeavesTheGuideOpenForOtherUsersOrWhenClosed() {
        // Each triple is open, packageType, and whether the partner app is installed; none of
        // these cases may finish the guide.
        for ((open, packageType, installed) in listOf(Triple(1, 1, true), Triple(1, 2, false), Triple(0, 1, false))) {
            if (installed) installPartner() else shadowOf(host.app.packageManager).deletePackage("com.partner.reader")
            adSteer(open, packageType)
            val guide = guide()
            guide.second().performClick()
            assertTrue(host.await { host.requests.any { it.path!!.startsWith("/sp/adsteer") } })
            // Seeing the request is not enough: settle lets its answer arrive and be handled
            // before the guide is checked to stay open.
            host.settle()
            assertFalse(guide.isFinishing)
            assertNull(host.next())
            // Cleared so that the next case's wait sees only its own ad-steer request.
            host.requests.clear()
        }
    }

    @Test
    fun aFailedAdSteerRequestOpensMainActivity() {
        // With the server down the ad-steer call fails; the loading dialog is expected to close
        // and MainActivity to open.
        host.server.shutdown()
        val guide = guide()
        guide.second().performClick()
        assertTrue(host.await { ShadowDialog.getLatestDialog()?.isShowing == false })
        assertTrue(host.next() is MainActivity)
    }

    @Test
    fun theFloatingAppsButtonShowsTheAppsPopup() {
        val guide = guide()
        val content = guide.findViewById<ViewGroup>(android.R.id.content)
        val floating = content.getChildAt(content.childCount - 1) as TextView
        assertEquals("应用", floating.text)
        floating.performClick()
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        assertEquals("精选应用", (popup.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView).text)
    }
}
