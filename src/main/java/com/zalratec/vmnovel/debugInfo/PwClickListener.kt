/*
 * Debug password button: a wrong password only toasts, while the right one refills both lists from
 * all stored settings and calls updateView.
 */
package com.zalratec.vmnovel.debugInfo

import android.view.View
import android.widget.Toast
import com.zalratec.vmnovel.R
import kotlinx.android.synthetic.main.at_debug_info.*
import me.goldze.mvvmhabit.c.A

class PwClickListener(private val debugAt: DebugAt) : View.OnClickListener {
    override fun onClick(v: View) = with(debugAt) {
        if (et_pw.text.toString() != getString(R.string.debug_pw)) {
            Toast.makeText(this, R.string.debug_pw_wrong, Toast.LENGTH_SHORT).show()
        } else {
            listData.clear()
            listContextData.clear()
            // Keys come in natural String order, e.g. ADSBUFFFile before ADS_CACHE_BTN because 'B'
            // sorts before '_'.
            for ((key, value) in A.c().all().toSortedMap()) {
                listData.add(key)
                listContextData.add(value.toString())
            }
            updateView()
        }
    }
}
