/*
 * Binds the splash layout, a FrameLayout root with a background image and a progress bar, to typed
 * references. inflate creates the tree from activity_splash and passes it to bind. bind looks up
 * both children and throws naming the first missing one.
 */
package com.welnetix.proapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.welnetix.proapp.AppResourceIds;

import androidx.viewbinding.ViewBindings;

public final class ActivitySplashBinding {
    private final FrameLayout rootView;

    public final ProgressBar loadingSplash;

    public final ImageView splashBg;

    private ActivitySplashBinding(FrameLayout rootView,
            ProgressBar loadingSplash, ImageView splashBg) {
        this.rootView = rootView;
        this.loadingSplash = loadingSplash;
        this.splashBg = splashBg;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root. Attachment, if
        // requested, is done by addView, which needs a non-null parent.
        View root = inflater.inflate(AppResourceIds.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View rootView) {
        int id;
        missingId: {
            id = AppResourceIds.id.loadingSplash;
            ProgressBar loadingSplash = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loadingSplash == null) {
                break missingId;
            }

            id = AppResourceIds.id.splashBg;
            ImageView splashBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (splashBg == null) {
                break missingId;
            }

            return new ActivitySplashBinding((FrameLayout) rootView, loadingSplash, splashBg);
        }
        // Example: if only splashBg is missing, loadingSplash is found, id is then set to
        // AppResourceIds.id.splashBg, and the break throws with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
