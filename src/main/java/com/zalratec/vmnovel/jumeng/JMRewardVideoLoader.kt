/*
 * Fetches reward-video ad data for one placement and either caches it ahead of time or shows it.
 * buffAd requests the data, and buffInfoCb stores the bean in PrefsManager and downloads the
 * video. loadAd reuses the stored bean when the cache checks pass and otherwise requests fresh
 * data; getInfoCb then opens JMRewardVideoActivity with the reward flag. setSplashAdCallBack must
 * be called first, because both callbacks do nothing without a callback.
 */
package com.zalratec.vmnovel.jumeng

import android.app.Activity
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.utils.BDSpeakUtil
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.manager.PrefsManager
import me.goldze.mvvmhabit.c.A

class JMRewardVideoLoader constructor(activity: Activity, posId: String) {

    private val adPlcID: String
    private var c_activity: Activity
    private var splashAdCallBack: JMSplashAdCallBack? = null
    private var g_isReward = false

    init {
        this.adPlcID = posId
        this.c_activity = activity
    }

    fun setSplashAdCallBack(callBack: JMSplashAdCallBack) {
        this.splashAdCallBack = callBack;
    }

    // 缓存广告数据
    fun buffAd(isReward:Boolean) {
        this.g_isReward = isReward
        MLog.e("开始缓存API", adPlcID)
        JMSDK.getInstance().getAdsInfoByPos(this.adPlcID) { data -> buffInfoCb(data) }
    }

    // 缓存数据回调
    fun buffInfoCb(data: JMSDKBean?) : Int {
        MLog.e("开始缓存API", "4")
        // With no callback set, the response is dropped: nothing is cached and no failure is
        // reported.
        if (this.splashAdCallBack != null){
            MLog.e("开始缓存API", "5")
            if (data?.data?.ads == null){
                MLog.e("开始缓存API", "未初始化")
                splashAdCallBack!!.onAdFail(0, "未初始化")
            }else{
                val videoUrl = data.data!!.ads!!.video_url
                MLog.e("开始缓存API", videoUrl)
                PrefsManager.setADSBUFFADS(data)
                BDSpeakUtil.downloadADS(videoUrl)
            }
        }
        return 0
    }

    // 获取广告数据并展示
    public fun loadAd(isReward:Boolean) {
        this.g_isReward = isReward
        //如果有缓存数据且开启缓存直接显示
        var ads = A.c().g("ADSBUFFFile")
        // The stored bean is used only when all three checks pass: a non-empty ADSBUFFFile value,
        // a saved bean, and ADS_CACHE_BTN equal to 1.
        if (ads.length > 0 && PrefsManager.getADSBUFFADS() != null && A.c().e("ADS_CACHE_BTN") == 1){
            getInfoCb(PrefsManager.getADSBUFFADS())
        } else {
            JMSDK.getInstance().getAdsInfoByPos(adPlcID) { data -> getInfoCb(data) }
        }
    }

    // 广告数据回调
    fun getInfoCb(data: JMSDKBean?) : Int {
        if (splashAdCallBack != null){
            if (data == null){
                splashAdCallBack!!.onAdFail(0, "未初始化")
            }else{
                JMRewardVideoActivity.invoke(XsApp.curContext, data, splashAdCallBack!!,g_isReward)
            }
        }
        return 0
    }

}
