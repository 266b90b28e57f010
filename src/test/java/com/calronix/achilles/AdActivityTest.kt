/*
 * Checks the three ad screens under Robolectric. open starts each one with an image and a target
 * link. A tap on the image, a tap on close, or back then starts the next screen, and AppHost.next
 * builds and resumes that screen so its class can be checked. All three classes share one test, so
 * the order matters: each screen's started activity is read before the next screen opens.
 */
package com.calronix.achilles

import android.content.Intent
import android.view.View
import com.calronix.achilles.view.activity.AdActivity
import com.calronix.achilles.view.activity.AdActivity2
import com.calronix.achilles.view.activity.AdActivity3
import com.calronix.achilles.view.activity.GuideActivity
import com.calronix.achilles.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdActivityTest {
    private val host = AppHost()

    /**
     * Both extras travel in one intent, and the tap's ACTION_VIEW data is compared with the url
     * put here; the subclasses fit because they extend AdActivity.
     */
    private fun open(cls: Class<out AdActivity>): AdActivity {
        val intent = Intent(host.app, cls).putExtra("img", "https://ad.invalid/a.png").putExtra("url", "https://ad.invalid/d")
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun aTapOpensTheAdsUrlAndClosingGoesWhereTheOpenerWouldHaveGone() {
        val ad = open(AdActivity::class.java)
        ad.findViewById<View>(R.id.img).performClick()
        val view = shadowOf(ad).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://ad.invalid/d", view.dataString)
        ad.findViewById<View>(R.id.close).performClick()
        assertTrue(ad.isFinishing)
        assertTrue(host.next() is GuideActivity)

        open(AdActivity2::class.java).onBackPressed()
        assertTrue(host.next() is MainActivity)

        val overGuide = open(AdActivity3::class.java)
        overGuide.findViewById<View>(R.id.close).performClick()
        assertTrue(overGuide.isFinishing)
        // Closing AdActivity3 starts no activity of this app, so next returns null.
        assertNull(host.next())
    }
}
