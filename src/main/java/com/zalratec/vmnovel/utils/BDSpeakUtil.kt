/*
 * Downloads an ad file into the cache on an io thread, storing its path under ADSBUFFFile;
 * failures are only logged.
 */
package com.zalratec.vmnovel.utils

import com.zalratec.vmnovel.XsApp
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import me.goldze.mvvmhabit.c.A
import java.io.File

object BDSpeakUtil {
    fun downloadADS(url: String) {
        Observable.fromCallable {
            // The same URL always maps to, and overwrites, one file.
            val file = File(XsApp.curContext.cacheDir, "ads_" + url.hashCode())
            file.writeBytes(OkHttpUtil.fetch(url))
            file.path
        }.subscribeOn(Schedulers.io()).subscribe({ A.c().put("ADSBUFFFile", it) }, { MLog.e("downloadADS", it) })
    }
}
