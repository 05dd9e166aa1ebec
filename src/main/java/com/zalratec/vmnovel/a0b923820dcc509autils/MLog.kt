package com.zalratec.vmnovel.a0b923820dcc509autils

import android.util.Log

object MLog {
    fun e(tag: String, value: Any?) {
        Log.e(tag, value.toString())
    }
}
