/*
 * Plays a full-screen video ad from the ad data that the companion's invoke stores before it
 * starts the activity. Show and close events go back through the same companion-held callback.
 * invoke must run first, because onCreate dereferences g_data and splashAdCallBack with !!. Once
 * the video is prepared, a once-a-second countdown runs; when the video completes, or the counter
 * is tapped after the countdown has finished, jumpView appears with the ad image. If setup throws,
 * or preparation takes longer than 5 seconds, the activity finishes and reports close.
 */
package com.zalratec.vmnovel.jumeng

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.ChapterContentUtil
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.OkHttpUtil
import com.zalratec.vmnovel.utils.imgloader.ImgLoader

import me.goldze.mvvmhabit.c.A

class JMRewardVideoActivity : AppCompatActivity() {
    var isPrepare = false
    var isPause = false
    var timeCount = 0
    var download_page_url = ""
    var android_download_url = ""
    var download_type = 1
    var click_url = ""
    var expose_url = ""

    /**
     * These fields are static, so every instance shares them and each invoke call overwrites them.
     */
    companion object {
        var g_data: JMSDKBean? = null
        var splashAdCallBack: JMSplashAdCallBack? = null
        var g_IsReward: Boolean? = false

        /**
         * Stores the bean, callback and flag before starting the activity so that onCreate can
         * read them. Only false picks the 5-second cap in getMaxTime, so passing null gets the
         * 30-second cap.
         */
        operator fun invoke(context: Context, data: JMSDKBean, back: JMSplashAdCallBack, b: Boolean? = false) {
            val intent = Intent(context, JMRewardVideoActivity::class.java)
            splashAdCallBack = back
            g_IsReward = b
            g_data = data
            context.startActivity(intent)
        }
    }

    // 广告播放期间屏蔽返回键
    override fun onBackPressed() {}

    /**
     * Shows the remaining seconds and reposts itself on the label's handler each second until
     * timeCount reaches getMaxTime, then shows the close label. With a cap of 5, the label goes
     * from 5s down to 1s, and after five ticks it reads the close text.
     */
    fun delayedCount() {
        findViewById<TextView>(R.id.jm_splash_text).text = (getMaxTime() - timeCount).toString() + "s"
        if (timeCount >= getMaxTime()) {
            findViewById<TextView>(R.id.jm_splash_text).text = "关闭"
        } else {
            findViewById<TextView>(R.id.jm_splash_text).postDelayed({
                timeCount++
                delayedCount()
            }, 1000)
        }
    }

    @Suppress("VIRTUAL_MEMBER_HIDDEN") // android-all, unlike the SDK, shows the hidden Context.destroy()
    fun destroy(){
        // Stops the player before finishing, so playback does not go on while the activity closes.
        if(findViewById<VideoView>(R.id.videoView) != null){
            findViewById<VideoView>(R.id.videoView).stopPlayback()
        }
        finish()
    }

    /**
     * Caps the countdown at 5 or 30 seconds, but never above the video's length in whole seconds.
     * A 12500 ms video gives 12 with the reward flag on and 5 with it off.
     */
    fun getMaxTime(): Int {
        var time = if(g_IsReward == false) 5 else 30
        if (findViewById<VideoView>(R.id.videoView).getDuration() / 1000 >= time) {
            return time
        }
        return findViewById<VideoView>(R.id.videoView).getDuration() / 1000
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_view)
        findViewById<FrameLayout>(R.id.jm_splash_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Acts only after the countdown has run out on a prepared video.
                if (timeCount >= getMaxTime() && isPrepare) {
                    timeCount = 0

                    findViewById<FrameLayout>(R.id.jumpView).visibility = View.VISIBLE
                }
            }
        })

        findViewById<ImageView>(R.id.close_btn).setOnClickListener {
            destroy()
            splashAdCallBack!!.onAdClose()
        }


        // 设置视频源，5秒内未准备好则关闭广告
        try {
            // A null anywhere in this chain throws into the catch below, which finishes the
            // activity and reports close.
            var videoUrl = g_data!!.getData()!!.getAds()!!.getVideo_url()
            val buffPath = A.c().g("ADSBUFFFile")
            // The cached path is played only when it is non-empty and the ADS_CACHE_BTN value
            // equals 1; otherwise the ad's video URL is streamed.
            if (buffPath.isNotEmpty() && A.c().e("ADS_CACHE_BTN") == 1) {
                //视频缓存
                MLog.e("setVideoPath", "有缓存视频走缓存视频" + buffPath)
                findViewById<VideoView>(R.id.videoView).setVideoPath(buffPath)
            } else {
                    findViewById<VideoView>(R.id.videoView).setVideoURI(Uri.parse(videoUrl))
            }
            // isPrepare is set only in onPrepared, so this 5-second check closes the ad when the
            // video has not become ready in time.
            findViewById<ImageView>(R.id.close_btn).postDelayed({
                if (!isPrepare) {
                    destroy()
                    splashAdCallBack!!.onAdClose()
                }
            }, 5000)
        } catch (e: Exception) {
            g_data?.let { MLog.e("niuya:", it.toString()) }
            destroy()
            splashAdCallBack!!.onAdClose()
            return
        }




        //设置跳聚
        ImgLoader.loadImg(findViewById(R.id.jumpBg), g_data!!.getData()!!.getAds()!!.getImage_url())//设置广告跳聚业务

        download_page_url = g_data!!.getData()!!.getAds()!!.getDownload_page_url()
        download_type = g_data!!.getData()!!.getAds()!!.getDownload_type()
        android_download_url = g_data!!.getData()!!.getAds()!!.getAndroid_download_url()

        try {
            // Both callback URLs are Base64-decoded, and a failure keeps their defaults.
            click_url = ChapterContentUtil.deBase64(g_data!!.getData()!!.getCallback()!!.getClick())
            expose_url = ChapterContentUtil.deBase64(g_data!!.getData()!!.getCallback()!!.getExpose())
        } catch (e: Exception) {
        }

        findViewById<VideoView>(R.id.videoView).setMediaController(null)
        findViewById<VideoView>(R.id.videoView).requestFocus();
        findViewById<FrameLayout>(R.id.bg_click).setOnClickListener {
            // 点击广告打开下载页
            if (download_page_url.isNotEmpty()) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(download_page_url)))
            }
        }
        // When playback finishes, the jump view is shown in place of the video.
        findViewById<VideoView>(R.id.videoView).setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(mp: MediaPlayer) {
                Log.e("fuck you ?", "onCompletion")
                findViewById<FrameLayout>(R.id.jumpView).visibility = View.VISIBLE
                findViewById<VideoView>(R.id.videoView).stopPlayback()
            }
        })
        // Starts playback, reports the show and sets isPrepare, which disarms the 5-second check.
        // The countdown starts here because getMaxTime depends on the duration, which is known
        // only after preparation.
        findViewById<VideoView>(R.id.videoView).setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(mp: MediaPlayer) {
                findViewById<VideoView>(R.id.videoView).start()//视频会走这里 show广告
                splashAdCallBack!!.onAdShow()
                FunUtils.buffVideoADS(this@JMRewardVideoActivity)
                isPrepare = true
                findViewById<FrameLayout>(R.id.load_status).visibility = View.GONE
                delayedCount()
            }
        })
        // Returning true marks the error as handled, so VideoView skips its error dialog and the
        // completion listener.
        findViewById<VideoView>(R.id.videoView).setOnErrorListener { _, _, _ -> true }




        // The expose request is sent once per onCreate, whether or not playback ever starts.
        OkHttpUtil.getAds(expose_url)//调展示aPI
    }
}
