package com.zalratec.vmnovel

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import com.zalratec.vmnovel.debugInfo.DebugAt
import me.goldze.mvvmhabit.c.A
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DebugAtTest {
    private fun open(password: String): DebugAt {
        val at = Robolectric.buildActivity(DebugAt::class.java).setup().get()
        at.findViewById<EditText>(R.id.et_pw).setText(password)
        at.findViewById<TextView>(R.id.btn_pw).performClick()
        return at
    }

    private fun marked(tab: TabLayout.Tab): Boolean {
        val checked = tab.customView!!.findViewById<CheckedTextView>(R.id.text_child).isChecked
        val color = (tab.customView!!.findViewById<android.view.View>(R.id.select_bg).background as ColorDrawable).color
        assertEquals(checked, color == Color.parseColor("#cdd2d6"))
        return checked
    }

    @Test
    fun rightPasswordShowsOneTabPerSettingAndMarksThePickedOne() {
        A.c().put("ADS_CACHE_BTN", 1)
        A.c().put("ADSBUFFFile", "/cache/ad.mp4")
        val at = open(at().getString(R.string.debug_pw))
        val tabs = at.findViewById<TabLayout>(R.id.tabLayout)
        waitUntil { at.supportFragmentManager.fragments.isNotEmpty() }
        assertEquals(listOf("ADSBUFFFile", "ADS_CACHE_BTN"),
            (0..1).map { tabs.getTabAt(it)!!.customView!!.findViewById<CheckedTextView>(R.id.text_child).text.toString() })
        assertEquals("/cache/ad.mp4", (at.supportFragmentManager.fragments[0].view as TextView).text.toString())
        assertEquals(listOf(true, false), (0..1).map { marked(tabs.getTabAt(it)!!) })

        tabs.getTabAt(1)!!.select()
        assertEquals(listOf(false, true), (0..1).map { marked(tabs.getTabAt(it)!!) })
        assertEquals(1, at.findViewById<ViewPager>(R.id.viewPager).currentItem)
    }

    @Test
    fun wrongOrEmptyPasswordOpensNothing() {
        A.c().put("ADS_CACHE_BTN", 1)
        for (password in listOf("", "wrong")) {
            val at = open(password)
            assertEquals(0, at.findViewById<TabLayout>(R.id.tabLayout).tabCount)
            assertEquals(at.getString(R.string.debug_pw_wrong), ShadowToast.getTextOfLatestToast())
        }
    }

    private fun at() = org.robolectric.RuntimeEnvironment.getApplication()
}
