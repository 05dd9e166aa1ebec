/*
 * Feeds a MultiBooksResp reply into the given LikeItemViewModel by replacing its lists, calling
 * load() and then advancing its page.
 */
package com.zalratec.vmnovel.ui.activity.detail

import com.zalratec.vmnovel.data.rxjava.SimpleEasySubscriber
import com.zalratec.vmnovel.data.entity.MultiBooksResp

class LikeApiAllLook(private val likeItemViewModel: DetailViewModel.LikeItemViewModel) :
    SimpleEasySubscriber<MultiBooksResp>() {
    override fun getClassType(): Class<MultiBooksResp> = MultiBooksResp::class.java

    override fun onSuccess(multiBooksResp: MultiBooksResp) {
        super.onSuccess(multiBooksResp)
        // A null result leaves loopList null; otherwise loopList is a mutable copy, separate from
        // the list set into books.
        likeItemViewModel.loopList = multiBooksResp.result?.toMutableList()
        likeItemViewModel.books.set(multiBooksResp.result)
        likeItemViewModel.load()
        // The page only advances on success, after load(), so a failed request leaves the page
        // unchanged.
        likeItemViewModel.page += 1
    }

}
