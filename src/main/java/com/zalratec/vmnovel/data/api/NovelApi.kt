package com.zalratec.vmnovel.data.api

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.utils.OkHttpUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The novel server's calls: requested off the main thread, answered on it. */
object NovelApi {
    fun get(path: String): Observable<String> =
        Observable.fromCallable { String(OkHttpUtil.fetch(XsApp.curContext.getString(R.string.novel_server) + path)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
