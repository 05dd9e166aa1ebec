package com.zalratec.vmnovel

import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import com.zalratec.vmnovel.a0b923820dcc509autils.manager.PrefsManager
import com.zalratec.vmnovel.debugInfo.DebugAt
import com.zalratec.vmnovel.jumeng.JMRewardVideoActivity
import com.zalratec.vmnovel.jumeng.JMRewardVideoLoader
import com.zalratec.vmnovel.jumeng.JMSplashAdCallBack
import me.goldze.mvvmhabit.c.A
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.AdServer
import java.io.File
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class JMRewardVideoTest {
    private val server = AdServer(port(R.string.ad_server), "VIDEO".toByteArray(), "IMAGE".toByteArray()).also { it.start() }
    private val calls = ArrayList<String>()
    private val host = Robolectric.buildActivity(DebugAt::class.java).setup().get()
    private val loader = JMRewardVideoLoader(host, "p1").apply {
        setSplashAdCallBack(object : JMSplashAdCallBack {
            override fun onAdShow() { calls += "show" }
            override fun onAdClose() { calls += "close" }
            override fun onAdFail(code: Int, msg: String) { calls += "fail $code $msg" }
        })
    }

    @After
    fun stop() = server.stop()

    private fun open(): JMRewardVideoActivity {
        loader.loadAd(true)
        waitUntil { shadowOf(host).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(JMRewardVideoActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun buffAdKeepsTheAdAndItsVideoFile() {
        loader.buffAd(true)
        waitUntil { A.c().g("ADSBUFFFile").isNotEmpty() }
        assertEquals("VIDEO", File(A.c().g("ADSBUFFFile")).readText())
        assertEquals("${server.base}/video?pos=p1", PrefsManager.getADSBUFFADS()!!.data.ads.video_url)
    }

    @Test
    fun loadAdShowsTheBufferedAdOnlyWithTheCacheSwitch() {
        loader.buffAd(true)
        waitUntil { A.c().g("ADSBUFFFile").isNotEmpty() }
        server.stop()
        A.c().put("ADS_CACHE_BTN", 1)
        loader.loadAd(true)
        assertEquals(JMRewardVideoActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        A.c().put("ADS_CACHE_BTN", 0)
        loader.loadAd(true)
        waitUntil { calls.isNotEmpty() }
        assertEquals(listOf("fail 0 未初始化"), calls)
    }

    @Test
    fun rewardScreenPlaysCountsDownAndCloses() {
        val at = open()
        val video = shadowOf(at.findViewById<VideoView>(R.id.videoView))
        assertEquals("${server.base}/video?pos=p1", video.videoURIString)
        waitUntil { server.exposes.get() == 1 }
        video.setDuration(3000)
        video.onPreparedListener.onPrepared(MediaPlayer())
        assertEquals(listOf("show"), calls)
        val countDown = at.findViewById<TextView>(R.id.jm_splash_text)
        assertEquals("3s", countDown.text)
        ShadowLooper.idleMainLooper(4, SECONDS)
        assertEquals("关闭", countDown.text)
        at.findViewById<View>(R.id.jm_splash_btn).performClick()
        assertEquals(View.VISIBLE, at.findViewById<View>(R.id.jumpView).visibility)
        waitUntil { at.findViewById<ImageView>(R.id.jumpBg).drawable != null }
        at.onBackPressed()
        assertFalse(at.isFinishing)
        at.findViewById<View>(R.id.bg_click).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(at).nextStartedActivity.action)
        at.findViewById<View>(R.id.close_btn).performClick()
        assertTrue(at.isFinishing)
        assertEquals(listOf("show", "close"), calls)
    }

    @Test
    fun videoNotReadyInFiveSecondsClosesTheAd() {
        val at = open()
        ShadowLooper.idleMainLooper(5, SECONDS)
        assertTrue(at.isFinishing)
        assertEquals(listOf("close"), calls)
    }

    @Test
    fun countDownLimitIsFiveOrThirtySecondsCappedAtTheVideo() {
        val at = open()
        val video = shadowOf(at.findViewById<VideoView>(R.id.videoView))
        for ((reward, duration, limit) in listOf(Triple(false, 12800, 5), Triple(true, 12800, 12), Triple(true, 40000, 30))) {
            JMRewardVideoActivity.g_IsReward = reward
            video.setDuration(duration)
            assertEquals(limit, at.getMaxTime())
        }
    }
}
