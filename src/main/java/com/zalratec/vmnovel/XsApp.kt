/*
 * Application that initializes the settings store and keeps curContext pointing at the latest
 * resumed activity, falling back to itself. NovelApi, JMSDK and BDSpeakUtil read strings or the
 * cache folder through it.
 */
package com.zalratec.vmnovel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import me.goldze.mvvmhabit.c.A

class XsApp : Application() {
    override fun onCreate() {
        super.onCreate()
        curContext = this
        A.init(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                curContext = activity
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Only resets when the destroyed activity is still the current one; if another
                // activity resumed since, curContext stays with that one.
                if (curContext === activity) curContext = this@XsApp
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    companion object {
        lateinit var curContext: Context
    }
}
