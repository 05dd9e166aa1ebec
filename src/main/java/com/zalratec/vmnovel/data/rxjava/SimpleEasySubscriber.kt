/*
 * Observer for the raw JSON strings NovelApi emits: each string is parsed with a new Gson into
 * getClassType() and handed to onSuccess. Errors are only logged, tagged with the subclass's
 * simple name.
 */
package com.zalratec.vmnovel.data.rxjava

import com.google.gson.Gson
import com.zalratec.vmnovel.utils.MLog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class SimpleEasySubscriber<T> : Observer<String> {
    abstract fun getClassType(): Class<T>

    open fun onSuccess(t: T) {}

    override fun onNext(s: String) = onSuccess(Gson().fromJson(s, getClassType()))

    override fun onError(e: Throwable) = MLog.e(javaClass.simpleName, e)

    override fun onSubscribe(d: Disposable) {}

    override fun onComplete() {}
}
