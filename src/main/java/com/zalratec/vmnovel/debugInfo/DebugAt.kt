/*
 * Shows a tabbed debug screen. updateView builds a PagerAdp over listData, binds it to viewPager
 * and tabLayout, and then updateData gives each tab a custom view. Tab titles come from listData,
 * and each page's ListItemFragment is filled from listContextData at the same index, so the two
 * lists are expected to line up. Both lists must be filled before updateView is called.
 */
package com.zalratec.vmnovel.debugInfo

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.view.View
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.MLog
import kotlinx.android.synthetic.main.at_debug_info.*

class DebugAt : BaseActivity() {
    var pagerAdp: PagerAdp? = null
    var mSexIndex = 0
    var fragments: MutableList<Fragment> = ArrayList()
    var listContextData: ArrayList<String> = ArrayList()
    var listData: ArrayList<String> = ArrayList()

    override fun initDatas() {}

    override fun configViews() {
        findViewById<TextView>(R.id.btn_pw).setOnClickListener(PwClickListener(this))
    }

    fun updateView() {
        val fm = supportFragmentManager
        pagerAdp = PagerAdp(fm, listData)
        viewPager.setAdapter(pagerAdp)
        // setupWithViewPager creates one tab per adapter page. updateData needs those tabs to
        // exist, because a null from getTabAt would fail at the !! in updateData.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.addOnTabSelectedListener(TabSelectListener(this))
        pagerAdp!!.updateData()
    }

    inner class PagerAdp(fm: FragmentManager, resp: ArrayList<String>) : FragmentStatePagerAdapter(
        fm
    ) {
        var channelList: List<String> = resp
        override fun getCount(): Int {
            return channelList.size
        }

        override fun getItem(i: Int): Fragment {
            var fragment = ListItemFragment()
            try {
                // If listContextData is shorter than listData, this index throws. The size is then
                // logged and a fragment with no data is returned, so the page does not crash.
                fragment.setData(listContextData[i])
            } catch (e: Exception) {
                MLog.e("getItem::", listContextData.size)
            }
            return fragment
        }

        /**
         * 数据源更新时候重新填充数据源
         */
        fun updateData() {
            // 更新频道列表
            notifyDataSetChanged()
            for (i in 0 until channelList.size) {
                val tab = tabLayout.getTabAt(i)
                tab!!.customView = getTabView(i)
            }
            // Setting the limit to the page count keeps every page's fragment alive while
            // switching tabs.
            viewPager.offscreenPageLimit = channelList.size
        }

        private fun getTabView(i: Int): View {
            val view =
                View.inflate(this@DebugAt, R.layout.classify_7_child_text_item, null)
            var textView = view.findViewById<CheckedTextView>(R.id.text_child)
            textView.text = channelList.get(i)
            MLog.e("title.text == ", textView.text)
            // Only the first tab starts highlighted and checked, matching the pager's initial page
            // 0.
            if (i == 0) {
                view.findViewById<LinearLayout>(R.id.select_bg).setBackgroundColor(Color.parseColor("#cdd2d6"))
                textView.isChecked = true
            } else {
                view.findViewById<LinearLayout>(R.id.select_bg).setBackgroundColor(Color.TRANSPARENT)
            }
            return view
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.at_debug_info
    }

    override fun getPageName(): String {
        return ""
    }

    companion object {
        fun start(context: Context) {

            context.startActivity(Intent(context, DebugAt::class.java))

        }
    }
}
