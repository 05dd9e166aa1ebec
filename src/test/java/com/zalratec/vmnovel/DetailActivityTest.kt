/*
 * Robolectric tests of the detail screen for book 1, run against a local novel server with four
 * books, A to D, served two per page.
 */
package com.zalratec.vmnovel

import android.content.Intent
import android.view.View
import com.zalratec.vmnovel.ui.activity.detail.DetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.NovelServer

@RunWith(RobolectricTestRunner::class)
class DetailActivityTest {
    /**
     * Started as a property so it answers the requests the activity sends while it is built on the
     * next line; each test gets its own instance, and stop frees the port.
     */
    private val server = NovelServer(port(R.string.novel_server),
        listOf("1" to "A", "2" to "B", "3" to "C", "4" to "D"), 2).also { it.start() }
    private val at = Robolectric.buildActivity(DetailActivity::class.java, Intent().putExtra(DetailActivity.BOOK_ID, "1")).setup().get()

    @After
    fun stop() = server.stop()

    @Test
    fun moreOpensTheCatalogAndAgainClosesIt() {
        at.click(R.id.header_more)
        assertEquals(View.VISIBLE, at.findViewById<View>(R.id.catalog).visibility)
        at.click(R.id.header_more)
        assertEquals(View.GONE, at.findViewById<View>(R.id.catalog).visibility)
    }

    @Test
    fun guessYouLikeShowsTheOtherBooks() {
        waitUntil { at.text(R.id.guess_like).isNotEmpty() }
        assertEquals("B\nC\nD", at.text(R.id.guess_like))
    }

    @Test
    fun everyoneIsReadingPagesOnlyAfterASuccess() {
        // Page 1 is A and B, and page becomes 2 once it arrives; the next click loads C and D.
        waitUntil { at.viewModel.allLook.page == 2 }
        assertEquals("A\nB", at.text(R.id.all_look))
        at.click(R.id.all_look_change)
        waitUntil { at.viewModel.allLook.page == 3 }
        assertEquals("C\nD", at.text(R.id.all_look))
        server.stop()
        at.click(R.id.all_look_change)
        waitMillis(500)
        // With the server down, the failed request leaves page at 3, so a page is only passed
        // after a success.
        assertEquals(3, at.viewModel.allLook.page)
    }

    @Test
    fun openingReportsTheExposureAndTheCatalogUpdate() {
        waitUntil { server.exposures.isNotEmpty() && server.catalogUpdates.isNotEmpty() }
        assertEquals(listOf("1") to listOf("1"), server.exposures to server.catalogUpdates)
    }
}
