/*
 * Fetches a position's ad info off the main thread and delivers the parsed bean to the callback on
 * the main thread.
 */
package com.zalratec.vmnovel.jumeng

import com.google.gson.Gson
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.utils.OkHttpUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object JMSDK {
    fun getInstance() = this

    fun getAdsInfoByPos(posId: String, callback: (JMSDKBean?) -> Unit) {
        val url = XsApp.curContext.getString(R.string.ad_server) + "ad?pos=" + posId
        // Any failure, from network, a non-2xx status or parsing, reaches the callback as null
        // instead of an exception.
        Observable.fromCallable { Gson().fromJson(String(OkHttpUtil.fetch(url)), JMSDKBean::class.java) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback(it) }, { callback(null) })
    }
}
