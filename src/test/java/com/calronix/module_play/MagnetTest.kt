/*
 * Checks the magnet detail and play screens of module_play and the size texts of FileUtil. Both
 * screens are started from a bare opener activity. The play test registers the path with
 * ShadowMediaPlayer, then drives the activity's lifecycle and reads the state of the player's
 * MediaPlayer field after each step.
 */
package com.calronix.module_play

import android.app.Activity
import android.media.MediaPlayer
import android.os.Looper
import com.calronix.achilles.AppHost
import com.calronix.module_play.bean.MovieBean
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MagnetTest {
    private val host = AppHost()
    private val opener = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun magnetDetailIsTitledByTheMovieAndUpClosesIt() {
        MagnetDetailActivity.start(opener, MovieBean().apply { name = "海上钢琴师"; detailUrl = "magnet:?xt=urn:btih:abc" })
        val detail = host.next() as MagnetDetailActivity
        assertEquals("海上钢琴师", detail.supportActionBar!!.title)
        detail.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(detail.isFinishing)
    }

    @Test
    fun thePlayerPlaysThePathAndFollowsTheActivity() {
        val path = "/sdcard/Movies/sea.mp4"
        // Registers a 60000 ms clip with no preparation delay for this data source, so the shadow
        // player has media to prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(60000, 0))
        MagnetPlayActivity.start(opener, path)
        val intent = shadowOf(opener).nextStartedActivity
        val controller = Robolectric.buildActivity(MagnetPlayActivity::class.java, intent).setup()
        val player = controller.get().findViewById<StandardGSYVideoPlayer>(R.id.video_player)
        assertEquals("sea.mp4", player.titleTextView.text)
        // Idling runs the queued prepare and start before the MediaPlayer's state is read.
        shadowOf(Looper.getMainLooper()).idle()
        val media = shadowOf(ReflectionHelpers.getField<MediaPlayer>(player, "mediaPlayer"))
        assertEquals(DataSource.toDataSource(path), media.dataSource)
        assertEquals(State.STARTED, media.state)
        controller.pause()
        assertEquals(State.PAUSED, media.state)
        controller.resume()
        assertEquals(State.STARTED, media.state)
        controller.pause().stop().destroy()
        assertEquals(State.END, media.state)
    }

    @Test
    fun sizeTextsOnEachSideOfEachUnit() {
        val k = 1024L
        // convertNetSize shows plain bytes below 1024, and -1 stays in bytes. From a unit up to
        // 100 of it, it shows one decimal; above 100 it shows whole numbers, as in 101k and 150m.
        assertEquals(listOf("1023b", "1.0k", "1.5k", "100.0k", "101k", "1.0m", "100.0m", "150m", "-1b"),
            listOf(1023, k, 1536, 100 * k, 101 * k, k * k, 100 * k * k, 150 * k * k, -1).map { FileUtil.convertNetSize(it) })
        // convertFileSize stays in M up to 1023 M and switches to GB with one decimal from 1024 M;
        // 1610612736 is 1.5 × 1024³.
        assertEquals(listOf("1023 B", "1.0 K", "101 K", "1.0 M", "150 M", "1023 M", "1.0 GB", "1.5 GB"),
            listOf(1023, k, 101 * k, k * k, 150 * k * k, 1023 * k * k, k * k * k, 1610612736L).map { FileUtil.convertFileSize(it) })
    }
}
