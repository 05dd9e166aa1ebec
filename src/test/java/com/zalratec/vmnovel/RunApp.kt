/*
 * Starts both local servers, opens the screen chosen by the screen system property (debug when
 * unset or unknown), lets its requests settle for a second, then prints every visible TextView and
 * stops the servers.
 */
package com.zalratec.vmnovel

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.view.*
import android.widget.*
import com.zalratec.vmnovel.debugInfo.DebugAt
import com.zalratec.vmnovel.jumeng.*
import com.zalratec.vmnovel.ui.activity.detail.DetailActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.*

/** The start, kept out of the test run: the host's part for -Dscreen=debug|ad|detail, then the screen's texts. */
@RunWith(RobolectricTestRunner::class)
class RunApp : JMSplashAdCallBack {
    // The ad screen's callbacks are printed as they happen.
    override fun onAdShow() = println("onAdShow")
    override fun onAdClose() = println("onAdClose")
    override fun onAdFail(code: Int, msg: String) = println("onAdFail $code $msg")

    @Test
    fun run() {
        // The ad server serves 4096 zero bytes as video and 64 as image; the novel server holds
        // books 101 to 105, named Book 101 and so on, two per page.
        val servers = listOf(AdServer(port(R.string.ad_server), ByteArray(4096), ByteArray(64)), NovelServer(port(R.string.novel_server),
            (101..105).map { "$it" to "Book $it" }, 2))
        servers.forEach { it.start() }
        val at: Activity = when (System.getProperty("screen")) {
            "ad" -> {
                val host = buildActivity(DebugAt::class.java).setup().get() // a screen that shows a reward video
                JMRewardVideoLoader(host, host.getString(R.string.reward_pos_id)).apply { setSplashAdCallBack(this@RunApp) }.loadAd(true)
                waitUntil { shadowOf(host).peekNextStartedActivity() != null }
                // Built by hand from the intent the host recorded, then given a 15 s video and a
                // prepared call so its countdown starts.
                buildActivity(JMRewardVideoActivity::class.java, shadowOf(host).nextStartedActivity).setup().get().also {
                    shadowOf(it.findViewById<VideoView>(R.id.videoView)).run { setDuration(15000); onPreparedListener.onPrepared(MediaPlayer()) }
                }
            }
            "detail" -> buildActivity(DetailActivity::class.java, Intent().putExtra(DetailActivity.BOOK_ID, "101")).setup().get()
            else -> buildActivity(DebugAt::class.java).setup().get()
        }
        waitMillis(1000)
        show(at.window.decorView)
        servers.forEach { it.stop() }
    }

    private fun show(view: View) {
        // Resource entry name, or "-" for a view with no id.
        if (view is TextView && view.isShown) println((if (view.id > 0) view.resources.getResourceEntryName(view.id) else "-") + ": " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i))
    }
}
