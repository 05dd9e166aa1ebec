/*
 * Decodes Base64 text to a UTF-8 string, e.g. "aGk=" gives "hi".
 */
package com.zalratec.vmnovel.utils

import android.util.Base64

object ChapterContentUtil {
    fun deBase64(s: String): String = String(Base64.decode(s, Base64.DEFAULT), Charsets.UTF_8)
}
