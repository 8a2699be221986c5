/*
 * Tests the VPN button and the sources that need a VPN, all on the main screen. The backend serves
 * the server list from vpn.json in TestEnv.data, and tests rewrite that file to get an empty list
 * or a config that cannot connect. Connection results are read from toasts, from isVpnConnected
 * and from the button's alpha. The presence sockets open on the backend are counted to check that
 * a tunnel reconnect leaves only one.
 */
package com.welnetix.proapp

import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainVpnTest {
    @Before fun setUp() = TestEnv.prepare()

    private fun startLoaded() = TestEnv.startMainLoaded()

    /**
     * Polls the latest toast's text until it matches exactly, failing after TestEnv.waitFor's
     * timeout.
     */
    private fun awaitToast(text: String) = TestEnv.waitFor(text) { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun j17_vpnListConnectsChosenServer_thenDisconnects() {
        val activity = startLoaded()
        TestEnv.tap(activity.binding.btnVpn)
        val list = TestEnv.awaitDialogView<ListView>(R.id.lvVpnList)
        TestEnv.idleFor(50)
        // The list holds the two servers from vpn.json, and the first is preselected.
        assertEquals(2, list.adapter.count)
        assertEquals(0, list.selectedItemPosition)
        // Position 1 with id 1 picks the second server, which the toast names.
        list.performItemClick(null, 1, 1)
        awaitToast("VPN terhubung: ID")
        assertTrue(activity.isVpnConnected)
        // Full alpha marks the button as connected.
        assertEquals(1f, activity.binding.btnVpn.alpha)

        // A tap while connected disconnects instead of opening the list again.
        TestEnv.tap(activity.binding.btnVpn)
        awaitToast("VPN terputus")
        assertFalse(activity.isVpnConnected)
    }

    @Test
    fun vpnConnectLeavesOnePresenceSocket() {
        // Clearing first means only this activity's sockets are counted.
        TestEnv.backend.sockets.clear()
        val activity = startLoaded()
        TestEnv.waitFor("presence") { TestEnv.backend.sockets.size == 1 }
        // single() also fails the test unless exactly one socket is open.
        val first = TestEnv.backend.sockets.single()
        TestEnv.tap(activity.binding.btnVpn)
        TestEnv.awaitDialogView<ListView>(R.id.lvVpnList).performItemClick(null, 0, 0)
        // the presence reconnects through the tunnel, and the old socket closes
        TestEnv.waitFor("one socket after the reconnect") { first !in TestEnv.backend.sockets && TestEnv.backend.sockets.size == 1 }
    }

    @Test
    fun emptyListAndBadConfigAreReported() {
        val activity = startLoaded()
        // An empty data array makes the button report that no server exists instead of opening an
        // empty list.
        File(TestEnv.data, "vpn.json").writeText("""{"data": []}""")
        TestEnv.tap(activity.binding.btnVpn)
        awaitToast("Tidak ada server VPN")

        // A config with only an [Interface] section and an address is listed, but connecting to it
        // fails.
        File(TestEnv.data, "vpn.json").writeText("""{"data": [{"name": "XX", "config": "[Interface]\nAddress = 10.0.0.2/32"}]}""")
        TestEnv.tap(activity.binding.btnVpn)
        TestEnv.awaitDialogView<ListView>(R.id.lvVpnList).performItemClick(null, 0, 0)
        awaitToast("Gagal menghubungkan VPN")
        assertFalse(activity.isVpnConnected)
    }

    @Test
    fun vpnSourceConnectsItsServerFirst_plainSourceDisconnects() {
        val activity = startLoaded()
        // A source named with "[VPN] SG" first asks to connect that server; the positive button
        // accepts, and only then does the playlist load.
        TestEnv.selectSource(activity, "Asia [VPN] SG")
        TestEnv.waitFor("VPN choice") { TestEnv.latestMessage()?.contains("VPN SG") == true }
        TestEnv.clickDialogButton(AlertDialog.BUTTON_POSITIVE)
        TestEnv.waitFor("asia playlist") { activity.allChannels.any { it.name == "Asia One" } }
        assertTrue(activity.isVpnConnected)

        TestEnv.selectSource(activity, "TV Nasional")
        TestEnv.waitFor("tv playlist") { activity.allChannels.any { it.name == "Berita Satu" } }
        // Moving to a plain source drops the tunnel.
        assertFalse(activity.isVpnConnected)
    }
}
