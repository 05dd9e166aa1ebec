/*
 * Logs value.toString() at error level, so exceptions lose their stack trace.
 */
package com.zalratec.vmnovel.utils

import android.util.Log

object MLog {
    fun e(tag: String, value: Any?) {
        Log.e(tag, value.toString())
    }
}
