package com.zalratec.vmnovel.debugInfo

import android.view.View
import android.widget.Toast
import com.zalratec.vmnovel.R
import kotlinx.android.synthetic.main.at_debug_info.*
import me.goldze.mvvmhabit.c.A

class PwClickListener(private val debugAt: DebugAt) : View.OnClickListener {
    // 密码正确时每个存储的设置项一页: 标题为键, 内容为值
    override fun onClick(v: View) {
        if (debugAt.et_pw.text.toString() != debugAt.getString(R.string.debug_pw)) {
            Toast.makeText(debugAt, R.string.debug_pw_wrong, Toast.LENGTH_SHORT).show()
            return
        }
        debugAt.listData.clear()
        debugAt.listContextData.clear()
        for ((key, value) in A.c().all().toSortedMap()) {
            debugAt.listData.add(key)
            debugAt.listContextData.add(value.toString())
        }
        debugAt.updateView()
    }
}
