package com.welnetix.proapp

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ListView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before fun setUp() = TestEnv.prepare()

    private fun startLoaded() = TestEnv.startMainLoaded()

    private fun shownNames(activity: MainActivity): List<String> {
        val rv = activity.binding.rvChannels
        rv.measure(0, 0); rv.layout(0, 0, 1920, 1080)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<android.widget.TextView>(R.id.tvName).text.toString() }
    }

    private fun selectSource(activity: MainActivity, name: String) {
        activity.binding.spSource.setSelection(activity.sourceList.indexOfFirst { it.name == name })
        TestEnv.idleFor(100)
    }

    private fun categoryRows(activity: MainActivity): List<View> {
        val rv = activity.binding.rvCategories
        rv.measure(0, 0); rv.layout(0, 0, 400, 1080)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun categoryNames(activity: MainActivity) =
        categoryRows(activity).map { it.findViewById<android.widget.TextView>(R.id.tvCategoryName).text.toString() }

    private fun clickCategory(activity: MainActivity, name: String) =
        categoryRows(activity).first { it.findViewById<android.widget.TextView>(R.id.tvCategoryName).text == name }.performClick()

    @Test
    fun j7_sourcesAndPlaylistShowAsCategoriesAndGrid() {
        val activity = startLoaded()
        // two sources are flagged default: the last one wins
        assertEquals(5, activity.binding.spSource.count)
        assertEquals(1, activity.binding.spSource.selectedItemPosition)
        assertEquals("sport", activity.currentSourceId)
        assertTrue(DataRepository.INSTANCE.m3uContent.contains("Sport One"))
        assertEquals(6, DataRepository.INSTANCE.activePlaylist.size)
        assertEquals(listOf("Olahraga", "Film", "Serial", MainActivity.FAVORITES), categoryNames(activity))
        assertEquals(listOf("Sport One", "Sport Two"), shownNames(activity))
        assertEquals(View.GONE, activity.progressBar.visibility)
    }

    @Test
    fun j8_j10_categoriesFilter_andLongPressTogglesFavourite() {
        val activity = startLoaded()
        clickCategory(activity, "Film")
        assertEquals(listOf("Film Pendek", "Film Terkunci"), shownNames(activity))

        val card = activity.binding.rvChannels.getChildAt(0)
        assertEquals(View.GONE, card.findViewById<View>(R.id.ivFavIcon).visibility)
        card.findViewById<View>(R.id.cardContainer).performLongClick()
        assertTrue(FavoriteManager.INSTANCE.isFavorite(activity, activity.allChannels.first { it.name == "Film Pendek" }.url))
        shownNames(activity)
        assertEquals(View.VISIBLE, activity.binding.rvChannels.getChildAt(0).findViewById<View>(R.id.ivFavIcon).visibility)

        clickCategory(activity, MainActivity.FAVORITES)
        assertEquals(listOf("Film Pendek"), shownNames(activity))
        activity.binding.rvChannels.getChildAt(0).findViewById<View>(R.id.cardContainer).performLongClick()
        assertEquals(emptyList<String>(), shownNames(activity))
    }

    @Test
    fun j9_searchFiltersByName_emptySearchRestoresCategory() {
        val activity = startLoaded()
        activity.binding.etSearch.setText("kisah")
        assertEquals(listOf("Kisah Kota E1", "Kisah Kota E2"), shownNames(activity))
        activity.binding.etSearch.setText("")
        assertEquals(listOf("Sport One", "Sport Two"), shownNames(activity))
    }

    @Test
    fun j11_channelOpensPlayer_seriesOpensEpisodesFirst() {
        val activity = startLoaded()
        shownNames(activity)
        activity.binding.rvChannels.getChildAt(0).findViewById<View>(R.id.cardContainer).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, intent.component!!.className)
        assertEquals("Sport One", (intent.getSerializableExtra(PlayerActivity.EXTRA_CHANNEL) as Channel).name)

        clickCategory(activity, "Serial")
        shownNames(activity)
        activity.binding.rvChannels.getChildAt(0).findViewById<View>(R.id.cardContainer).performClick()
        val episodes = TestEnv.awaitDialogView<ListView>(R.id.lvEpisodes)
        assertEquals(2, episodes.adapter.count)
        episodes.performItemClick(null, 1, 1)
        assertEquals("Kisah Kota E2", (shadowOf(activity).nextStartedActivity.getSerializableExtra(PlayerActivity.EXTRA_CHANNEL) as Channel).name)
    }

    @Test
    fun j12_refreshReloadsCurrentSource() {
        val activity = startLoaded()
        clickCategory(activity, "Film")
        val before = TestEnv.backend.requests.count { it.requestUrl!!.queryParameter("source") == "sport" }
        activity.binding.btnRefresh.performClick()
        TestEnv.waitFor("reload") { TestEnv.backend.requests.count { it.requestUrl!!.queryParameter("source") == "sport" } == before + 1 }
        TestEnv.idleFor(100)
        // a reload keeps the category in view
        assertEquals(listOf("Film Pendek", "Film Terkunci"), shownNames(activity))
    }

    @Test
    fun j20_backgroundChangesAmongImages() {
        val activity = startLoaded()
        TestEnv.waitFor("first background") { activity.binding.rootMainLayout.background is BitmapDrawable }
        val first = (activity.binding.rootMainLayout.background as BitmapDrawable).bitmap
        TestEnv.idleFor(MainActivity.BACKGROUND_INTERVAL_MS)
        TestEnv.waitFor("next background") { (activity.binding.rootMainLayout.background as BitmapDrawable).bitmap !== first }
        assertNotEquals(first.getPixel(0, 0), (activity.binding.rootMainLayout.background as BitmapDrawable).bitmap.getPixel(0, 0))
    }

    @Test
    fun refusedSourceShowsServerMessage_emptyPlaylistToasts() {
        val activity = startLoaded()
        selectSource(activity, "Sumber Lama")
        TestEnv.waitFor("refusal") { TestEnv.latestMessage()?.contains("tidak dikenal") == true }

        selectSource(activity, "Kosong")
        TestEnv.waitFor("empty playlist") { ShadowToast.getTextOfLatestToast() == "Playlist Kosong" }
        assertEquals(emptyList<String>(), shownNames(activity))
    }
}
