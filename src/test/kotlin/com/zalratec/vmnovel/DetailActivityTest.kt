package com.zalratec.vmnovel

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.zalratec.vmnovel.ui.activity.detail.DetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.NovelServer

@RunWith(RobolectricTestRunner::class)
class DetailActivityTest {
    private val server = NovelServer(port(R.string.novel_server),
        listOf("1" to "斗破苍穹", "2" to "凡人修仙传", "3" to "遮天", "4" to "完美世界"), 2).also { it.start() }
    private val at = Robolectric.buildActivity(DetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), DetailActivity::class.java).putExtra(DetailActivity.BOOK_ID, "1")).setup().get()

    @After
    fun stop() = server.stop()

    private fun text(id: Int) = at.findViewById<TextView>(id).text.toString()

    @Test
    fun moreOpensTheCatalogAndAgainClosesIt() {
        val catalog = at.findViewById<View>(R.id.catalog)
        at.findViewById<View>(R.id.header_more).performClick()
        assertEquals(View.VISIBLE, catalog.visibility)
        at.findViewById<View>(R.id.header_more).performClick()
        assertEquals(View.GONE, catalog.visibility)
    }

    @Test
    fun guessYouLikeShowsTheOtherBooks() {
        waitUntil { text(R.id.guess_like).isNotEmpty() }
        assertEquals("凡人修仙传\n遮天\n完美世界", text(R.id.guess_like))
    }

    @Test
    fun everyoneIsReadingPagesOnlyAfterASuccess() {
        waitUntil { at.viewModel.allLook.page == 2 }
        assertEquals("斗破苍穹\n凡人修仙传", text(R.id.all_look))
        at.findViewById<View>(R.id.all_look_change).performClick()
        waitUntil { at.viewModel.allLook.page == 3 }
        assertEquals("遮天\n完美世界", text(R.id.all_look))
        server.stop()
        at.findViewById<View>(R.id.all_look_change).performClick()
        repeat(50) { waitUntil { true }; Thread.sleep(10) }
        assertEquals(3, at.viewModel.allLook.page)
        assertEquals("遮天\n完美世界", text(R.id.all_look))
    }

    @Test
    fun openingReportsTheExposureAndTheCatalogUpdate() {
        waitUntil { server.exposures.isNotEmpty() && server.catalogUpdates.isNotEmpty() }
        assertEquals(listOf("1"), server.exposures)
        assertEquals(listOf("1"), server.catalogUpdates)
    }
}
