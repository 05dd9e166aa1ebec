/*
 * Robolectric tests of the debug screen: with two settings stored, the right password must open
 * one tab per setting in key order with the first marked, and a wrong one must open none and show
 * a toast.
 */
package com.zalratec.vmnovel

import android.graphics.drawable.ColorDrawable
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.*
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
    private val at = Robolectric.buildActivity(DebugAt::class.java).setup().get()
    private val tabs = at.findViewById<TabLayout>(R.id.tabLayout)

    private fun enter(password: String) {
        // Stored before the click so they exist when the password is accepted.
        A.c().put("ADS_CACHE_BTN", 1)
        A.c().put("ADSBUFFFile", "/cache/ad.mp4")
        at.findViewById<EditText>(R.id.et_pw).setText(password)
        at.click(R.id.btn_pw)
    }

    // each tab's title, with "*" when it is marked: checked on a grey background
    private fun tabs() = (0 until tabs.tabCount).map {
        val view = tabs.getTabAt(it)!!.customView!!
        val text = view.findViewById<CheckedTextView>(R.id.text_child)
        // 0xffcdd2d6 is opaque #cdd2d6, the color parseColor gives for a six-digit code; the Long
        // literal needs toInt.
        val grey = (view.findViewById<View>(R.id.select_bg).background as ColorDrawable).color == 0xffcdd2d6.toInt()
        // "?" flags a half-marked tab, checked without the grey or grey without the check.
        text.text.toString() + (if (text.isChecked && grey) "*" else if (text.isChecked || grey) "?" else "")
    }

    @Test
    fun rightPasswordOpensOneTabPerSettingAndMarksThePickedOne() {
        enter(at.getString(R.string.debug_pw))
        waitUntil { at.supportFragmentManager.fragments.isNotEmpty() }
        // Key order puts ADSBUFFFile ahead of ADS_CACHE_BTN, and only the first tab starts marked.
        assertEquals(listOf("ADSBUFFFile*", "ADS_CACHE_BTN"), tabs())
        // The first page shows the first key's value.
        assertEquals("/cache/ad.mp4", (at.supportFragmentManager.fragments[0].view as TextView).text)
        tabs.getTabAt(1)!!.select()
        assertEquals(listOf("ADSBUFFFile", "ADS_CACHE_BTN*"), tabs())
        assertEquals(1, at.findViewById<ViewPager>(R.id.viewPager).currentItem)
    }

    @Test
    fun wrongPasswordOpensNothing() {
        enter("wrong")
        assertEquals(0, tabs.tabCount)
        assertEquals(at.getString(R.string.debug_pw_wrong), ShadowToast.getTextOfLatestToast())
    }
}
