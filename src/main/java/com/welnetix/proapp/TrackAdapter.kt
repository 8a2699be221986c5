/*
 * Lists the track choices for one track type in a selection dialog and applies the chosen one to
 * the activity's player. Each row shows the option label and a radio button set from isSelected. A
 * focused row gets a highlight, which supports D-pad navigation. A click, DPAD_CENTER or Enter
 * rebuilds the player's TrackSelectionParameters from option.action and then dismisses the dialog
 * held in trackDialog. trackDialog is read when a row is chosen, so it must be filled before then.
 */
package com.welnetix.proapp

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

/**
 * items must not be null because of the !! assertion. layoutId goes to ArrayAdapter, but getView
 * inflates item_track_selection itself.
 */
class TrackAdapter(
            private val activity: PlayerActivity,
            items: MutableList<PlayerActivity.TrackOption?>?,
            private val trackType: Int,
            private val trackDialog: Ref.ObjectRef<AlertDialog?>,
            layoutId: Int
        ) :
            ArrayAdapter<PlayerActivity.TrackOption?>(
                activity,
                layoutId,
                items!!
            ) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // A recycled row is reused as it is. Its text, check state, background and
                // listeners are all set again on every bind, so it does not keep the previous
                // option's handlers.
                var convertView = convertView
                if (convertView == null) {
                    convertView = LayoutInflater.from(
                        getContext()
                    ).inflate(
                        AppResourceIds.layout.item_track_selection,
                        parent,
                        false
                    )
                }
                val option = getItem(position)!!

                val tvName = convertView!!.findViewById<TextView>(AppResourceIds.id.tvTrackName)
                val rb = convertView.findViewById<RadioButton>(AppResourceIds.id.rbTrackSelected)

                tvName.setText(option.label)
                rb.setChecked(option.isSelected)

                convertView.setFocusable(true)
                convertView.setClickable(true)

                // A focused row gets a translucent white rounded background. When focus leaves,
                // the background goes back to the selected or unselected drawable, based on
                // option.isSelected.
                val updateFocus = { focused: Boolean ->
                    if (focused) {
                        val focusDrawable = GradientDrawable()
                        focusDrawable.setColor(Color.parseColor("#44FFFFFF"))
                        focusDrawable.setCornerRadius(16f)
                        convertView.setBackground(focusDrawable)
                    } else {
                        if (option.isSelected) {
                            convertView.setBackgroundResource(AppResourceIds.drawable.bg_track_selected)
                        } else {
                            convertView.setBackgroundResource(AppResourceIds.drawable.bg_track_unselected)
                        }
                    }
                }
                convertView.setOnFocusChangeListener(View.OnFocusChangeListener { v: View?, hasFocus: Boolean -> updateFocus(hasFocus) })
                // The background is applied at once, so a recycled view that already has focus, or
                // has lost it, shows the right background for its new option.
                updateFocus(convertView.hasFocus())

                val selectAction = Runnable {
                    val builder = activity.player?.trackSelectionParameters?.buildUpon()

                    if (builder != null) {
                        // Action 0 turns the type back on with automatic selection by clearing its
                        // overrides. Action 1 disables the type. Action 2 turns the type on,
                        // clears its earlier overrides and adds option.override if there is one,
                        // so at most that one override of this type remains. Any other value
                        // leaves the builder unchanged.
                        when (option.action) {
                            0 -> {
                                builder.setTrackTypeDisabled(trackType, false)
                                builder.clearOverridesOfType(trackType)
                            }

                            1 -> builder.setTrackTypeDisabled(trackType, true)
                            2 -> {
                                builder.setTrackTypeDisabled(trackType, false)
                                builder.clearOverridesOfType(trackType)
                                if (option.override != null) {
                                    builder.addOverride(option.override)
                                }
                            }
                        }

                        activity.player?.setTrackSelectionParameters(builder.build())
                    }
                    // The dialog is dismissed even when there is no player, so it closes after any
                    // choice.
                    this.trackDialog.element?.dismiss()
                }

                convertView.setOnClickListener(View.OnClickListener { v: View? -> selectAction.run() })

                // Only ACTION_DOWN of the center or Enter key selects the row and consumes the
                // key. Other keys return false, so D-pad movement between rows keeps working.
                convertView.setOnKeyListener(View.OnKeyListener { v: View?, keyCode: Int, event: KeyEvent ->
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER) || (keyCode == KeyEvent.KEYCODE_ENTER)) {
                            selectAction.run()
                            return@OnKeyListener true
                        }
                    }
                    false
                })

                return convertView
            }
        }
