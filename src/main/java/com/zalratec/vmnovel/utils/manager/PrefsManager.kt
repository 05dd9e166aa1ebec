/*
 * Saves and restores the buffered ad info as JSON under ADSBUFFADS; an empty stored string parses
 * to null.
 */
package com.zalratec.vmnovel.utils.manager

import com.google.gson.Gson
import com.zalratec.vmnovel.jumeng.JMSDKBean
import me.goldze.mvvmhabit.c.A

object PrefsManager {
    fun setADSBUFFADS(bean: JMSDKBean) = A.c().put("ADSBUFFADS", Gson().toJson(bean))

    fun getADSBUFFADS(): JMSDKBean? = Gson().fromJson(A.c().g("ADSBUFFADS"), JMSDKBean::class.java)
}
