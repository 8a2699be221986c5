/*
 * Responds to a choice in the source spinner by updating activity.currentSourceId and reloading
 * the playlist. A source whose name contains "[VPN]" loads only after
 * activity.handleAutoVpnConnection calls back. Any other source first disconnects WireGuard if a
 * VPN is up.
 */
package com.welnetix.proapp

import android.view.View
import android.widget.AdapterView

class SourceSpinnerListener(private val activity: MainActivity) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The bounds check protects against a position that no longer exists after
        // FetchSourcesCallback rebuilds sourceList.
        if (position >= 0 && position < activity.sourceList.size) {
            val selectedSource = activity.sourceList[position]
            // Reselecting the current source does nothing, unless no channels have been loaded
            // yet.
            if (activity.currentSourceId != selectedSource.id || activity.allChannels.isEmpty()) {
                activity.currentSourceId = selectedSource.id
                if (selectedSource.name.contains("[VPN]", ignoreCase = true)) {
                    activity.handleAutoVpnConnection(selectedSource.name) {
                        // currentSourceId is read when the VPN callback runs, not when the item
                        // was selected.
                        activity.fetchPlaylist(true, activity.currentSourceId)
                    }
                } else {
                    if (activity.isVpnConnected) {
                        activity.disconnectWireGuard()
                    }
                    activity.fetchPlaylist(true, activity.currentSourceId)
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
