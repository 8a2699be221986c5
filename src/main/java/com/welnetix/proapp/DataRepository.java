/*
 * Holds the current playlist and the raw M3U text in static fields reached through the INSTANCE
 * singleton. Every screen in the process sees the same values until one is set again. Nothing is
 * written to storage, so both values return to their starting state when the process restarts.
 */
package com.welnetix.proapp;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Process-wide static state. activePlaylist starts as Collections.emptyList() and rejects null;
 * m3uContent starts null and accepts null.
 */
public final class DataRepository {
    private static List<Channel> activePlaylist = Collections.emptyList();
    public static final DataRepository INSTANCE = new DataRepository();
    private static String m3uContent;

    private DataRepository() {
    }

    public final List<Channel> getActivePlaylist() {
        return activePlaylist;
    }

    public final String getM3uContent() {
        return m3uContent;
    }

    /**
     * The list is stored as given. A caller who later changes that same list object changes what
     * every reader sees.
     */
    public final void setActivePlaylist(List<Channel> activePlaylist) {
        Intrinsics.checkNotNullParameter(activePlaylist, "<set-?>");
        DataRepository.activePlaylist = activePlaylist;
    }

    public final void setM3uContent(String m3uContent) {
        DataRepository.m3uContent = m3uContent;
    }
}
