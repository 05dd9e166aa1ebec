/*
 * Robolectric tests of the reward video ad flow against a local ad server serving VIDEO and IMAGE
 * as media bytes: buffering the ad and its file, using the buffer only with the cache switch on,
 * and the ad screen's countdown, timeout and close.
 */
package com.zalratec.vmnovel

import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import com.zalratec.vmnovel.debugInfo.DebugAt
import com.zalratec.vmnovel.jumeng.*
import com.zalratec.vmnovel.utils.manager.PrefsManager
import me.goldze.mvvmhabit.c.A
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import stubserver.AdServer
import java.io.File
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class JMRewardVideoTest : JMSplashAdCallBack {
    private val server = AdServer(port(R.string.ad_server), "VIDEO".toByteArray(), "IMAGE".toByteArray()).also { it.start() }
    /**
     * Names of the callbacks this test receives as the loader's listener, in order.
     */
    private val calls = ArrayList<String>()
    private val host = Robolectric.buildActivity(DebugAt::class.java).setup().get()
    private val loader = JMRewardVideoLoader(host, "p1").apply { setSplashAdCallBack(this@JMRewardVideoTest) }
    private val videoUrl = "${server.base}/video?pos=p1"

    override fun onAdShow() { calls += "show" }
    override fun onAdClose() { calls += "close" }
    override fun onAdFail(code: Int, msg: String) { calls += "fail $code $msg" }

    @After
    fun stop() = server.stop()

    private fun buff() {
        loader.buffAd(true)
        // An empty value means the file's path has not been stored yet.
        waitUntil { A.c().g("ADSBUFFFile").isNotEmpty() }
    }

    private fun open(): JMRewardVideoActivity {
        loader.loadAd(true)
        // Robolectric only records started intents, so the ad screen is built by hand from the one
        // the host sent.
        waitUntil { shadowOf(host).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(JMRewardVideoActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun buffAdKeepsTheAdAndItsVideoFile() {
        buff()
        assertEquals("VIDEO", File(A.c().g("ADSBUFFFile")).readText())
        assertEquals(videoUrl, PrefsManager.getADSBUFFADS()!!.data.ads.video_url)
        // Info with no data must end in a single failure with code 0.
        loader.buffInfoCb(JMSDKBean())
        assertEquals(listOf("fail 0 未初始化"), calls)
    }

    @Test
    fun loadAdShowsTheBufferedAdOnlyWithTheCacheSwitch() {
        buff()
        // Stopped so the next load can only use what was buffered.
        server.stop()
        A.c().put("ADS_CACHE_BTN", 1)
        loader.loadAd(true)
        assertEquals(videoUrl, JMRewardVideoActivity.g_data!!.data.ads.video_url)
        // Checked without waiting: with the switch on, the buffered ad starts the screen at once.
        assertNotNull(shadowOf(host).nextStartedActivity)
        A.c().put("ADS_CACHE_BTN", 0)
        loader.loadAd(true)
        waitUntil { calls.isNotEmpty() }
        // With the switch off the buffer is not used, so the load fails while the server is down.
        assertEquals(listOf("fail 0 未初始化"), calls)
    }

    @Test
    fun rewardScreenPlaysCountsDownAndCloses() {
        val at = open()
        val video = shadowOf(at.findViewById<VideoView>(R.id.videoView))
        assertEquals(videoUrl, video.videoURIString)
        waitUntil { server.exposes.get() == 1 }
        video.setDuration(3000)
        video.onPreparedListener.onPrepared(MediaPlayer())
        assertEquals("3s", at.text(R.id.jm_splash_text))
        idleMainLooper(4, SECONDS)
        // After four seconds the countdown has ended and the label shows the close text.
        assertEquals("关闭", at.text(R.id.jm_splash_text))
        at.click(R.id.jm_splash_btn)
        assertEquals(View.VISIBLE, at.findViewById<View>(R.id.jumpView).visibility)
        waitUntil { at.findViewById<ImageView>(R.id.jumpBg).drawable != null }
        // Back is pressed with the jump view up; the later isFinishing check shows the screen
        // stays open.
        at.onBackPressed()
        at.click(R.id.bg_click)
        assertEquals(Intent.ACTION_VIEW, shadowOf(at).nextStartedActivity.action)
        assertFalse(at.isFinishing)
        at.click(R.id.close_btn)
        assertTrue(at.isFinishing)
        assertEquals(listOf("show", "close"), calls)
    }

    @Test
    fun videoNotReadyInFiveSecondsClosesTheAd() {
        val at = open()
        idleMainLooper(5, SECONDS)
        assertTrue(at.isFinishing)
        // Unprepared for five seconds, the screen closes without ever reporting show.
        assertEquals(listOf("close"), calls)
    }

    @Test
    fun countDownLimitIsFiveOrThirtySecondsCappedAtTheVideo() {
        val at = open()
        // Rows are reward flag, duration in ms and limit in seconds: a non-reward ad gets 5, a
        // reward ad gets 12 from 12800 ms, and 40000 ms is capped at 30.
        for ((reward, duration, limit) in listOf(Triple(false, 12800, 5), Triple(true, 12800, 12), Triple(true, 40000, 30))) {
            JMRewardVideoActivity.g_IsReward = reward
            shadowOf(at.findViewById<VideoView>(R.id.videoView)).setDuration(duration)
            assertEquals(limit, at.getMaxTime())
        }
    }
}
