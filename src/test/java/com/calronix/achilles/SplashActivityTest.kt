/*
 * Checks SplashActivity's start-up against a /sp/config body on the local server. On creation it
 * shows its dialog layout and starts AdService, and it finishes once the config has loaded. The
 * test then reads the request's channel and softId, the values copied into AdConfig and
 * NetUMConfig, the wakeUp action, and the GuideActivity that follows.
 */
package com.calronix.achilles

import android.view.KeyEvent
import android.view.View
import com.calronix.achilles.config.AdConfig
import com.calronix.achilles.config.NetUMConfig
import com.calronix.achilles.utils.AdService
import com.calronix.achilles.view.activity.GuideActivity
import com.calronix.achilles.view.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val host = AppHost()

    @Test
    fun splashLoadsTheNetConfigThenOpensTheGuide() {
        host.bodies["/sp/config"] = """{"code":200,"data":{"ksRewardId":"90001","ytAppId":"1200","umKey":"k1","umChannel":"c1"}}"""
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, splash.binding.llDialog.visibility)
        assertEquals(AdService::class.java.name, shadowOf(host.app).nextStartedService.component!!.className)
        // The splash's onKeyDown is expected to return false for a back key press.
        assertFalse(splash.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))

        assertTrue(host.await { splash.isFinishing })
        val config = host.requests.first { it.path!!.startsWith("/sp/config") }.requestUrl!!
        assertEquals("official", config.queryParameter("channel"))
        assertEquals("1001", config.queryParameter("softId"))
        assertEquals("90001", AdConfig.ksRewardId)
        assertEquals("k1", NetUMConfig.key)
        assertTrue(host.hasAction("wakeUp", "1"))
        assertTrue(host.next() is GuideActivity)
    }
}
