/*
 * Pre-buffers a reward video ad for the activity only when the setting ADS_CACHE_BTN is exactly 1;
 * its callbacks just log show, close and failure.
 */
package com.zalratec.vmnovel.utils

import android.app.Activity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.jumeng.JMRewardVideoLoader
import com.zalratec.vmnovel.jumeng.JMSplashAdCallBack
import me.goldze.mvvmhabit.c.A

object FunUtils {
    fun buffVideoADS(activity: Activity) {
        // Any other stored value skips buffering.
        if (A.c().e("ADS_CACHE_BTN") != 1) return
        val loader = JMRewardVideoLoader(activity, activity.getString(R.string.reward_pos_id))
        loader.setSplashAdCallBack(object : JMSplashAdCallBack {
            override fun onAdShow() = MLog.e("buffVideoADS", "show")
            override fun onAdClose() = MLog.e("buffVideoADS", "close")
            override fun onAdFail(code: Int, msg: String) = MLog.e("buffVideoADS", "$code $msg")
        })
        loader.buffAd(true)
    }
}
