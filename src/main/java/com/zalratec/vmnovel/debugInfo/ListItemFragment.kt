/*
 * Page showing one string as a bare TextView; call setData before the view is created, and since
 * the text isn't saved, a recreated fragment shows an empty string.
 */
package com.zalratec.vmnovel.debugInfo

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class ListItemFragment : Fragment() {
    private var text = ""

    fun setData(data: String) {
        text = data
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).also { it.text = text }
}
