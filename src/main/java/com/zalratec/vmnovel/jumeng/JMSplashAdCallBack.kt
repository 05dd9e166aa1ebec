/*
 * Listener told when an ad shows, closes or fails.
 */
package com.zalratec.vmnovel.jumeng

interface JMSplashAdCallBack {
    fun onAdShow()

    fun onAdClose()

    fun onAdFail(code: Int, msg: String)
}
