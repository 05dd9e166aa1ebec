/*
 * Marks the selected tab by giving its custom view a grey background and checking its text, and
 * clears both when it is unselected; reselecting changes nothing.
 */
package com.zalratec.vmnovel.debugInfo

import android.graphics.Color
import android.support.design.widget.TabLayout
import android.widget.CheckedTextView
import android.widget.LinearLayout
import com.zalratec.vmnovel.R

class TabSelectListener(debugAt: DebugAt) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = mark(tab, true)

    override fun onTabUnselected(tab: TabLayout.Tab) = mark(tab, false)

    override fun onTabReselected(tab: TabLayout.Tab) {}

    private fun mark(tab: TabLayout.Tab, selected: Boolean) {
        // Tabs without a custom view are left alone.
        val view = tab.customView ?: return
        view.findViewById<LinearLayout>(R.id.select_bg)
            .setBackgroundColor(if (selected) Color.parseColor("#cdd2d6") else Color.TRANSPARENT)
        view.findViewById<CheckedTextView>(R.id.text_child).isChecked = selected
    }
}
