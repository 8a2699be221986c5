/*
 * Keeps favourite channel URLs as a string set in private SharedPreferences under one key.
 * isFavorite and toggleFavorite both read the set through getFavorites. toggleFavorite then writes
 * an edited copy back and reports whether the URL is now a favourite.
 */
package com.welnetix.proapp;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class FavoriteManager {
    public static final FavoriteManager INSTANCE = new FavoriteManager();
    private static final String KEY_FAV_URLS = "FAV_URLS";
    private static final String PREF_NAME = "QTV_FAVORITES";

    private FavoriteManager() {
    }

    /**
     * A missing or null set yields a new empty set, never null.
     */
    public final Set<String> getFavorites(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Set<String> stringSet = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getStringSet(KEY_FAV_URLS, new LinkedHashSet());
        return stringSet == null ? new LinkedHashSet() : stringSet;
    }

    public final boolean isFavorite(Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        return getFavorites(context).contains(url);
    }

    /**
     * The result is true when the URL was added and false when it was removed.
     */
    public final boolean toggleFavorite(Context context, String url) {
        boolean added;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        Set<String> favorites = getFavorites(context);
        // The set returned by getStringSet must not be changed in place, so the edit is made on a
        // copy and that copy is stored.
        HashSet hashSet = new HashSet(favorites);
        // Example: the stored set is {a, b}. Toggling b stores {a} and returns false. Toggling c
        // instead stores {a, b, c} and returns true.
        if (hashSet.contains(url)) {
            hashSet.remove(url);
            added = false;
        } else {
            added = true;
            hashSet.add(url);
        }
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so an immediate isFavorite call already sees the change.
        sharedPreferences.edit().putStringSet(KEY_FAV_URLS, hashSet).apply();
        return added;
    }
}
