/*
 * Template for screens: onCreate sets the layout from getLayoutId, then runs initDatas and
 * configViews in that order, so both see inflated views.
 */
package com.zalratec.vmnovel

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initDatas()
        configViews()
    }

    abstract fun getLayoutId(): Int

    abstract fun initDatas()

    abstract fun configViews()

    abstract fun getPageName(): String
}
