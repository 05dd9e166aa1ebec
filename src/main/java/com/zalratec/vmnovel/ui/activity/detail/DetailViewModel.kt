package com.zalratec.vmnovel.ui.activity.detail

import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import com.zalratec.vmnovel.a0b923820dcc509adata.entity.BookBean
import com.zalratec.vmnovel.data.api.NovelApi

class DetailViewModel(val bookId: String) {
    val uc = UIChangeObservable()
    val headerItemViewModel = HeaderItemViewModel(this)
    val guessLike = LikeItemViewModel { NovelApi.guessLike(bookId).subscribe(LikeApiGuessLike(it)) }
    val allLook = LikeItemViewModel { NovelApi.allLook(it.page).subscribe(LikeApiAllLook(it)) }

    // 书籍曝光与目录更新, 打开页面时各报一次
    fun report() {
        NovelApi.bookExpose(bookId).subscribe(ApiBookExpose())
        NovelApi.catalogUpdate(bookId).subscribe(CatalogUpdate())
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

        // 换一换: 重新请求本栏
        fun refresh() = request(this)

        fun load() {
            shown.value = loopList
        }
    }
}
