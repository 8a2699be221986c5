/*
 * Binds the player screen layout to typed references. The layout is a ConstraintLayout root
 * holding a Media3 PlayerView, a seek bar, transport buttons, time and status labels, a buffering
 * panel and a sidebar with a spinner and a channel list. inflate creates the tree from
 * activity_player and hands the root to bind. bind checks nineteen children one by one in a fixed
 * order and either builds the binding or throws naming the first missing id. Each reference is
 * final, so the binding always points at the views found when it was built.
 */
package com.welnetix.proapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.welnetix.proapp.AppResourceIds;

import androidx.viewbinding.ViewBindings;

public final class ActivityPlayerBinding {
    /**
     * Private root. bind casts it to ConstraintLayout, so a root of another type fails with
     * ClassCastException rather than the missing-view error.
     */
    private final ConstraintLayout rootView;

    public final LinearLayout bottomBarContainer;

    public final ImageButton btnCloseSidebar;

    public final ImageButton btnExitPlayer;

    public final ImageButton btnForward;

    public final ImageButton btnPlayPauseCenter;

    public final ImageButton btnRewind;

    public final ImageButton btnSettings;

    public final LinearLayout bufferingContainer;

    public final SeekBar playerSeekBar;

    /**
     * Media3 PlayerView taken from the layout. The binding only stores the reference and does not
     * attach any player to it.
     */
    public final PlayerView playerView;

    public final RecyclerView rvSidebarChannels;

    public final LinearLayout sidebarContainer;

    public final Spinner spinnerSidebar;

    public final TextView tvCurrentTime;

    public final TextView tvDuration;

    public final TextView tvLiveBadge;

    public final TextView tvPlayerInfo;

    public final TextView tvSidebarGroup;

    public final LinearLayout vodControlsContainer;

    private ActivityPlayerBinding(ConstraintLayout rootView,
            LinearLayout bottomBarContainer, ImageButton btnCloseSidebar,
            ImageButton btnExitPlayer, ImageButton btnForward,
            ImageButton btnPlayPauseCenter, ImageButton btnRewind,
            ImageButton btnSettings, LinearLayout bufferingContainer,
            SeekBar playerSeekBar, PlayerView playerView,
            RecyclerView rvSidebarChannels, LinearLayout sidebarContainer,
            Spinner spinnerSidebar, TextView tvCurrentTime,
            TextView tvDuration, TextView tvLiveBadge,
            TextView tvPlayerInfo, TextView tvSidebarGroup,
            LinearLayout vodControlsContainer) {
        this.rootView = rootView;
        this.bottomBarContainer = bottomBarContainer;
        this.btnCloseSidebar = btnCloseSidebar;
        this.btnExitPlayer = btnExitPlayer;
        this.btnForward = btnForward;
        this.btnPlayPauseCenter = btnPlayPauseCenter;
        this.btnRewind = btnRewind;
        this.btnSettings = btnSettings;
        this.bufferingContainer = bufferingContainer;
        this.playerSeekBar = playerSeekBar;
        this.playerView = playerView;
        this.rvSidebarChannels = rvSidebarChannels;
        this.sidebarContainer = sidebarContainer;
        this.spinnerSidebar = spinnerSidebar;
        this.tvCurrentTime = tvCurrentTime;
        this.tvDuration = tvDuration;
        this.tvLiveBadge = tvLiveBadge;
        this.tvPlayerInfo = tvPlayerInfo;
        this.tvSidebarGroup = tvSidebarGroup;
        this.vodControlsContainer = vodControlsContainer;
    }

    /**
     * Returns the same ConstraintLayout instance that was passed to bind, typed so callers need no
     * cast.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Overload with no parent. The root is inflated detached and without parent-based layout
     * params.
     */
    public static ActivityPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPlayerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent, if any, is used only for layout params because attachToRoot is fixed to
        // false. Attaching happens in the next step, so attachToParent true with a null parent
        // throws NullPointerException.
        View root = inflater.inflate(AppResourceIds.layout.activity_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPlayerBinding bind(View rootView) {
        int id;
        // Each lookup writes its id before searching, so after a break id is the id that was not
        // found. Lookups run in field order, and that order decides which view is reported when
        // several are absent.
        missingId: {
            id = AppResourceIds.id.bottomBarContainer;
            LinearLayout bottomBarContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomBarContainer == null) {
                break missingId;
            }

            id = AppResourceIds.id.btnCloseSidebar;
            ImageButton btnCloseSidebar = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnCloseSidebar == null) {
                break missingId;
            }

            id = AppResourceIds.id.btnExitPlayer;
            ImageButton btnExitPlayer = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnExitPlayer == null) {
                break missingId;
            }

            id = AppResourceIds.id.btnForward;
            ImageButton btnForward = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnForward == null) {
                break missingId;
            }

            id = AppResourceIds.id.btnPlayPauseCenter;
            ImageButton btnPlayPauseCenter = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnPlayPauseCenter == null) {
                break missingId;
            }

            id = AppResourceIds.id.btnRewind;
            ImageButton btnRewind = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnRewind == null) {
                break missingId;
            }

            id = AppResourceIds.id.btnSettings;
            ImageButton btnSettings = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnSettings == null) {
                break missingId;
            }

            id = AppResourceIds.id.bufferingContainer;
            LinearLayout bufferingContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bufferingContainer == null) {
                break missingId;
            }

            id = AppResourceIds.id.playerSeekBar;
            SeekBar playerSeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (playerSeekBar == null) {
                break missingId;
            }

            id = AppResourceIds.id.playerView;
            // The cast runs before the null check. A view with this id that is not a PlayerView
            // throws ClassCastException rather than taking the missing-view path, and the same
            // holds for every cast in this block.
            PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = AppResourceIds.id.rvSidebarChannels;
            RecyclerView rvSidebarChannels = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvSidebarChannels == null) {
                break missingId;
            }

            id = AppResourceIds.id.sidebarContainer;
            LinearLayout sidebarContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sidebarContainer == null) {
                break missingId;
            }

            id = AppResourceIds.id.spinnerSidebar;
            // spinnerSidebar is reached only after sidebarContainer is found. A layout without the
            // whole sidebar reports sidebarContainer, or rvSidebarChannels if that is absent too.
            Spinner spinnerSidebar = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spinnerSidebar == null) {
                break missingId;
            }

            id = AppResourceIds.id.tvCurrentTime;
            TextView tvCurrentTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTime == null) {
                break missingId;
            }

            id = AppResourceIds.id.tvDuration;
            TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = AppResourceIds.id.tvLiveBadge;
            TextView tvLiveBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLiveBadge == null) {
                break missingId;
            }

            id = AppResourceIds.id.tvPlayerInfo;
            TextView tvPlayerInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPlayerInfo == null) {
                break missingId;
            }

            id = AppResourceIds.id.tvSidebarGroup;
            TextView tvSidebarGroup = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSidebarGroup == null) {
                break missingId;
            }

            id = AppResourceIds.id.vodControlsContainer;
            LinearLayout vodControlsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (vodControlsContainer == null) {
                break missingId;
            }

            // Arguments must match the constructor's parameter order. There are six ImageButtons,
            // five TextViews and four non-root LinearLayouts, so a swap within a type would
            // compile and wire, for example, btnRewind to the forward button.
            return new ActivityPlayerBinding((ConstraintLayout) rootView, bottomBarContainer,
                    btnCloseSidebar, btnExitPlayer, btnForward, btnPlayPauseCenter, btnRewind,
                    btnSettings, bufferingContainer, playerSeekBar, playerView, rvSidebarChannels,
                    sidebarContainer, spinnerSidebar, tvCurrentTime, tvDuration, tvLiveBadge,
                    tvPlayerInfo, tvSidebarGroup, vodControlsContainer);
        }
        // Example: if all views exist except vodControlsContainer, the first eighteen lookups
        // succeed and the nineteenth breaks with id set to AppResourceIds.id.vodControlsContainer.
        // The thrown message ends with that id's resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
