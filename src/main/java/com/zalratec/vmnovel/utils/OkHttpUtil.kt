/*
 * Blocking HTTP GETs through one shared OkHttp client; fetch must run off the main thread.
 */
package com.zalratec.vmnovel.utils

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

object OkHttpUtil {
    private val client = OkHttpClient()

    fun fetch(url: String): ByteArray = client.newCall(Request.Builder().url(url).build()).execute().use {
        // Non-2xx answers become an IOException naming the status and URL.
        if (!it.isSuccessful) throw IOException("HTTP ${it.code()} $url")
        it.body()!!.bytes()
    }

    fun getAds(url: String) {
        if (url.isEmpty()) return
        Thread { runCatching { fetch(url) } }.start()
    }
}
