/*
 * Feeds a MultiBooksResp reply into the given LikeItemViewModel, replacing loopList and books
 * before load(); unlike LikeApiAllLook, it leaves page unchanged.
 */
package com.zalratec.vmnovel.ui.activity.detail

import com.zalratec.vmnovel.data.rxjava.SimpleEasySubscriber
import com.zalratec.vmnovel.data.entity.MultiBooksResp

class LikeApiGuessLike(private val likeItemViewModel: DetailViewModel.LikeItemViewModel) :
    SimpleEasySubscriber<MultiBooksResp>() {
    override fun getClassType(): Class<MultiBooksResp> = MultiBooksResp::class.java

    override fun onSuccess(multiBooksResp: MultiBooksResp) {
        super.onSuccess(multiBooksResp)
        // loopList gets a mutable copy of the result, or null when the result is null.
        likeItemViewModel.loopList = multiBooksResp.result?.toMutableList()
        likeItemViewModel.books.set(multiBooksResp.result)
        likeItemViewModel.load()
    }
}
