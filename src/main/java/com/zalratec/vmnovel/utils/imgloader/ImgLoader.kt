/*
 * Loads an image URL into the view asynchronously with Glide.
 */
package com.zalratec.vmnovel.utils.imgloader

import android.widget.ImageView
import com.bumptech.glide.Glide

object ImgLoader {
    fun loadImg(view: ImageView, url: String) {
        Glide.with(view.context).load(url).into(view)
    }
}
