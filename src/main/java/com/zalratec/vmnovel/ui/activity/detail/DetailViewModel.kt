/*
 * State for the detail screen: the catalog flag, the header's more command, and two list models
 * whose requests go to NovelApi; report sends the exposure and catalog-update calls.
 */
package com.zalratec.vmnovel.ui.activity.detail

import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import com.zalratec.vmnovel.data.api.NovelApi
import com.zalratec.vmnovel.data.entity.BookBean

class DetailViewModel(val bookId: String) {
    val uc = UIChangeObservable()
    val headerItemViewModel = HeaderItemViewModel(this)
    val guessLike = LikeItemViewModel { NovelApi.get("like/guess?id=$bookId").subscribe(LikeApiGuessLike(it)) }
    /**
     * Reads page when each request is made, so a refresh asks for whatever page the model holds at
     * that moment; it starts at 1.
     */
    val allLook = LikeItemViewModel { NovelApi.get("like/all?page=${it.page}").subscribe(LikeApiAllLook(it)) }

    fun report() {
        NovelApi.get("book/expose?id=$bookId").subscribe(ApiBookExpose())
        NovelApi.get("book/catalogUpdate?id=$bookId").subscribe(CatalogUpdate())
    }

    class UIChangeObservable {
        val openCatalog = MutableLiveData<Boolean>()
    }

    class HeaderItemViewModel(val detailViewModel: DetailViewModel) {
        val moreCommand = HeaderMoreListenerCommand(this)
    }

    class LikeItemViewModel(private val request: (LikeItemViewModel) -> Unit) {
        var page = 1
        var loopList: MutableList<BookBean>? = null
        val books = ObservableField<List<BookBean>>()
        val shown = MutableLiveData<List<BookBean>>()

        fun refresh() = request(this)

        /**
         * Publishes loopList to shown, which DetailActivity turns into text.
         */
        fun load() {
            shown.value = loopList
        }
    }
}
