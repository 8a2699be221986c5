/*
 * Robolectric tests of the main screen. Each test starts a returning user's MainActivity through
 * TestEnv and waits for the default source's playlist. It then works the source spinner, category
 * list, search box, channel grid and dialogs as a user would. The helpers read only the rows the
 * RecyclerViews have laid out, after idling the main looper, so assertions check what is rendered
 * rather than adapter contents. Requests recorded by TestEnv.backend let tests count loads by
 * their "source" query parameter.
 */
package com.welnetix.proapp

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.KeyEvent
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.platform.app.InstrumentationRegistry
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
    /**
     * Before every test this restores the data files, clears the preferences down to the saved
     * code, and clears the recorded requests, so tests do not depend on each other's order.
     */
    @Before fun setUp() = TestEnv.prepare()

    private fun startLoaded() = TestEnv.startMainLoaded()

    /** The cards that show on the screen. */
    private fun cards(activity: MainActivity): List<View> {
        // Idling first lets pending adapter updates and layout run; childCount only counts rows
        // already laid out, so a card scrolled off the screen is not in the list.
        TestEnv.idleFor(50)
        val rv = activity.binding.rvChannels
        // Each child is the row's root view; the card itself is cardContainer inside it, which is
        // the view that takes clicks and must pass assertOnScreen.
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<View>(R.id.cardContainer) }
    }

    private fun shownNames(activity: MainActivity) = cards(activity).map { it.findViewById<TextView>(R.id.tvName).text.toString() }

    private fun categoryRows(activity: MainActivity): List<View> {
        TestEnv.idleFor(50)
        val rv = activity.binding.rvCategories
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun categoryNames(activity: MainActivity) = categoryRows(activity).map { it.findViewById<TextView>(R.id.tvCategoryName).text.toString() }

    /**
     * first throws when no row carries that name, so a missing category fails the test at this
     * point.
     */
    private fun clickCategory(activity: MainActivity, name: String) =
        TestEnv.tap(categoryRows(activity).first { it.findViewById<TextView>(R.id.tvCategoryName).text == name })

    @Test
    fun j7_sourcesAndPlaylistShowAsCategoriesAndGrid() {
        val activity = startLoaded()
        // two sources are flagged default: the last one wins
        assertEquals(5, activity.binding.spSource.count)
        assertEquals(1, activity.binding.spSource.selectedItemPosition)
        // Spinner position 1 is the source whose id is "sport", and its playlist is the one loaded
        // at start.
        assertEquals("sport", activity.currentSourceId)
        categoryRows(activity).forEach(TestEnv::assertOnScreen)
        cards(activity).forEach(TestEnv::assertOnScreen)
        // m3uContent keeps the raw playlist text, while activePlaylist holds all 6 parsed entries,
        // although the grid shows only the two of the first category.
        assertTrue(DataRepository.INSTANCE.m3uContent.contains("Sport One"))
        assertEquals(6, DataRepository.INSTANCE.activePlaylist.size)
        // The favourites entry follows the playlist's groups as the last row.
        assertEquals(listOf("Olahraga", "Film", "Serial", MainActivity.FAVORITES), categoryNames(activity))
        assertEquals(listOf("Sport One", "Sport Two"), shownNames(activity))
        // The progress bar must be gone once the playlist shows.
        assertEquals(View.GONE, activity.progressBar.visibility)

        TestEnv.selectSource(activity, "TV Nasional")
        // Picking a source starts a new load; waitFor polls until its channels replace the old
        // list.
        TestEnv.waitFor("tv playlist") { activity.allChannels.any { it.name == "Berita Satu" } }
        assertEquals("tv", activity.currentSourceId)
    }

    @Test
    fun j8_j10_categoriesFilter_andLongPressTogglesFavourite() {
        val activity = startLoaded()
        clickCategory(activity, "Film")
        assertEquals(listOf("Film Pendek", "Film Terkunci"), shownNames(activity))

        // The heart icon stays hidden until the channel is a favourite.
        assertEquals(View.GONE, cards(activity)[0].findViewById<View>(R.id.ivFavIcon).visibility)
        TestEnv.tap(cards(activity)[0], long = true)
        // Favourites are stored by channel URL, so the check looks the URL up from allChannels.
        assertTrue(FavoriteManager.INSTANCE.isFavorite(activity, activity.allChannels.first { it.name == "Film Pendek" }.url))
        TestEnv.assertOnScreen(cards(activity)[0].findViewById(R.id.ivFavIcon))

        clickCategory(activity, MainActivity.FAVORITES)
        assertEquals(listOf("Film Pendek"), shownNames(activity))
        TestEnv.tap(cards(activity)[0], long = true)
        // Un-favouriting while the favourites category is open refreshes the grid at once, here
        // down to no cards.
        assertEquals(emptyList<String>(), shownNames(activity))
    }

    @Test
    fun j9_searchFiltersByName_emptySearchRestoresCategory() {
        val activity = startLoaded()
        activity.binding.etSearch.setText("kisah")
        // The search is case-insensitive and reaches beyond the open category: "kisah" finds the
        // series entries while Olahraga is selected.
        assertEquals(listOf("Kisah Kota E1", "Kisah Kota E2"), shownNames(activity))
        activity.binding.etSearch.setText("")
        // Clearing the search returns to the category that was open before it.
        assertEquals(listOf("Sport One", "Sport Two"), shownNames(activity))
    }

    @Test
    fun j11_channelOpensPlayer_seriesOpensEpisodesFirst() {
        val activity = startLoaded()
        TestEnv.tap(cards(activity)[1])
        // nextStartedActivity pops the intent Robolectric recorded, so each started activity can
        // be read only once.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, intent.component!!.className)
        assertEquals("Sport Two", (intent.getSerializableExtra(PlayerActivity.EXTRA_CHANNEL) as Channel).name)

        // by D-pad: from the categories, right reaches the first card, and centre opens it
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        // Row 2 is Serial; a centre press on the root reaches the focused row and opens that
        // category.
        categoryRows(activity)[2].requestFocus()
        TestEnv.press(activity.binding.root)
        assertEquals("Serial", activity.currentCategory)
        val card = TestEnv.dpad(categoryRows(activity)[2], View.FOCUS_RIGHT)
        assertEquals(cards(activity)[0], card)
        TestEnv.press(card)
        // A series entry opens the episode dialog instead of the player.
        val episodes = TestEnv.awaitDialogView<ListView>(R.id.lvEpisodes)
        assertEquals(2, episodes.adapter.count)
        // DPAD_DOWN moves the list selection to the second episode, so the centre press that
        // follows plays E2.
        TestEnv.press(episodes, KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(episodes.selectedView.isSelected)
        TestEnv.press(episodes)
        assertEquals("Kisah Kota E2", (shadowOf(activity).nextStartedActivity.getSerializableExtra(PlayerActivity.EXTRA_CHANNEL) as Channel).name)
    }

    @Test
    fun j12_refreshReloadsCurrentSource() {
        val activity = startLoaded()
        clickCategory(activity, "Film")
        // Counting the "sport" loads before the refresh makes the check relative, whatever number
        // of loads start-up made.
        val before = TestEnv.backend.requests.count { it.requestUrl!!.queryParameter("source") == "sport" }
        TestEnv.tap(activity.binding.btnRefresh)
        TestEnv.waitFor("reload") { TestEnv.backend.requests.count { it.requestUrl!!.queryParameter("source") == "sport" } == before + 1 }
        TestEnv.idleFor(100)
        // a reload keeps the category in view, and its row highlighted
        assertEquals(listOf("Film Pendek", "Film Terkunci"), shownNames(activity))
        // Index 1 is Film, so only its row keeps the highlight after the reload.
        assertEquals(listOf(false, true, false, false), categoryRows(activity).map { it.isSelected })
        // a category tap after the reload still clears the search
        activity.binding.etSearch.setText("zzz")
        clickCategory(activity, "Olahraga")
        assertEquals("", activity.binding.etSearch.text.toString())
        assertEquals(listOf("Sport One", "Sport Two"), shownNames(activity))
    }

    @Test
    fun j20_backgroundChangesAmongImages() {
        val activity = startLoaded()
        // The background is set asynchronously, so the test waits until it is a BitmapDrawable
        // before reading it.
        TestEnv.waitFor("first background") { activity.binding.rootMainLayout.background is BitmapDrawable }
        val first = (activity.binding.rootMainLayout.background as BitmapDrawable).bitmap
        // Idling one full interval lets the timer pick the next image.
        TestEnv.idleFor(MainActivity.BACKGROUND_INTERVAL_MS)
        TestEnv.waitFor("next background") { (activity.binding.rootMainLayout.background as BitmapDrawable).bitmap !== first }
        // Comparing a pixel, not only the references, shows that a different image came in rather
        // than the same one decoded again.
        assertNotEquals(first.getPixel(0, 0), (activity.binding.rootMainLayout.background as BitmapDrawable).bitmap.getPixel(0, 0))
    }

    @Test
    fun refusedSourceShowsServerMessage_emptyPlaylistToasts() {
        val activity = startLoaded()
        // The server refuses this source; its message is shown in an AlertDialog that the test
        // dismisses.
        TestEnv.selectSource(activity, "Sumber Lama")
        TestEnv.waitFor("refusal") { TestEnv.latestMessage()?.contains("tidak dikenal") == true }
        TestEnv.clickDialogButton(AlertDialog.BUTTON_POSITIVE)
        // refresh retries the source that failed, not the one still shown
        TestEnv.tap(activity.binding.btnRefresh)
        // Two requests for "hilang" means the first attempt plus the retry sent by the refresh.
        TestEnv.waitFor("retry") { TestEnv.backend.requests.count { it.requestUrl!!.queryParameter("source") == "hilang" } == 2 }

        TestEnv.selectSource(activity, "Kosong")
        TestEnv.waitFor("empty playlist") { ShadowToast.getTextOfLatestToast() == "Playlist Kosong" }
        // After the toast for an empty playlist, the grid shows no cards.
        assertEquals(emptyList<String>(), shownNames(activity))
    }
}
