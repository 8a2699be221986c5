/*
 * A no-argument Function0 that captures a PlayerActivity, a track option, an index and a shared
 * ObjectRef, so the track selection can run later as a plain callback. invoke returns whatever
 * applyTrackSelection returns. The ObjectRef is held by reference, so a value placed in it after
 * construction is the one applyTrackSelection sees.
 */
package com.welnetix.proapp;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class TrackSelectionTask implements Function0 {
    public final PlayerActivity activity;
    public final ObjectRef selector;
    public final PlayerActivity.TrackOption trackOption;
    public final int index;

    public TrackSelectionTask(PlayerActivity playerActivity, PlayerActivity.TrackOption trackOption, int index, ObjectRef selector) {
        this.activity = playerActivity;
        this.trackOption = trackOption;
        this.index = index;
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        return PlayerActivity$showSpecificTrackSelector$adapter$1.applyTrackSelection(this.activity, this.trackOption, this.index, this.selector);
    }
}
