/*
 * Test helpers: polling waits on the main looper, a server port read from a URL resource, and
 * click and text shortcuts.
 */
package com.zalratec.vmnovel

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds, as the device would while the servers answer. */
fun waitUntil(done: () -> Boolean) {
    // Gives up with "timed out" after 10 s, so waitMillis only works below that.
    val end = System.currentTimeMillis() + 10000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        // The pause lets background threads and the servers make progress between looper runs.
        Thread.sleep(10)
    }
}

fun waitMillis(millis: Int) {
    val end = System.currentTimeMillis() + millis
    waitUntil { System.currentTimeMillis() > end }
}

fun port(address: Int) = Uri.parse(RuntimeEnvironment.getApplication().getString(address)).port

fun Activity.click(id: Int) = findViewById<View>(id).performClick()

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
