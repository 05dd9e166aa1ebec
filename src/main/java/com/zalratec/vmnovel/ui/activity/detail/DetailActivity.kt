/*
 * Book detail screen: builds a DetailViewModel for the book id from the intent, shows or hides the
 * catalog from its openCatalog flag, and wires two book lists to their refresh buttons.
 */
package com.zalratec.vmnovel.ui.activity.detail

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.TextView
import com.zalratec.vmnovel.R
import kotlinx.android.synthetic.main.activity_detail.*

class DetailActivity : AppCompatActivity() {
    lateinit var viewModel: DetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)
        viewModel = DetailViewModel(intent.getStringExtra(BOOK_ID) ?: "")
        // Null counts as closed, so the catalog stays hidden until the flag turns true.
        viewModel.uc.openCatalog.observe(this, Observer { catalog.visibility = if (it == true) View.VISIBLE else View.GONE })
        header_more.setOnClickListener { viewModel.headerItemViewModel.moreCommand.call() }
        bind(viewModel.guessLike, guess_like, guess_like_change)
        bind(viewModel.allLook, all_look, all_look_change)
        viewModel.report()
    }

    private fun bind(like: DetailViewModel.LikeItemViewModel, list: TextView, change: View) {
        // Names go one per line, e.g. books B, C, D become "B\nC\nD"; a null list clears the text.
        like.shown.observe(this, Observer { books -> list.text = books?.joinToString("\n") { it.name } })
        change.setOnClickListener { like.refresh() }
        like.refresh()
    }

    companion object {
        const val BOOK_ID = "bookId"
    }
}
