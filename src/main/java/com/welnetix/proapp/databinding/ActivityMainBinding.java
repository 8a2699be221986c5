/*
 * Binds the main screen layout, a LinearLayout root holding a top bar, action buttons, a search
 * field, a source spinner, two clocks, a progress bar and two lists, to typed references. inflate
 * creates the tree from activity_main and always finishes through bind. bind runs fifteen child
 * lookups in a fixed order and stops at the first miss, throwing with that view's resource name.
 * One field is taken from the root itself rather than looked up, so getRoot and rootMainLayout
 * return the same object.
 */
package com.welnetix.proapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnetix.proapp.AppResourceIds;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding {
    /**
     * Held as a LinearLayout because bind casts the root to that type. Any other root type throws
     * ClassCastException before a binding exists.
     */
    private final LinearLayout rootView;

    public final ImageButton btnAppInfo;

    public final ImageButton btnExit;

    public final ImageButton btnLogout;

    public final ImageButton btnRefresh;

    public final ImageButton btnVpn;

    public final EditText etSearch;

    public final LinearLayout headerProfileArea;

    public final ProgressBar progressBarMain;

    public final LinearLayout rootMainLayout;

    public final RecyclerView rvCategories;

    public final RecyclerView rvChannels;

    public final Spinner spSource;

    public final TextClock tcClock;

    public final TextClock tcDate;

    public final LinearLayout topBar;

    public final TextView tvHeaderTitle;

    private ActivityMainBinding(LinearLayout rootView,
            ImageButton btnAppInfo, ImageButton btnExit,
            ImageButton btnLogout, ImageButton btnRefresh,
            ImageButton btnVpn, EditText etSearch,
            LinearLayout headerProfileArea, ProgressBar progressBarMain,
            LinearLayout rootMainLayout, RecyclerView rvCategories,
            RecyclerView rvChannels, Spinner spSource,
            TextClock tcClock, TextClock tcDate, LinearLayout topBar,
            TextView tvHeaderTitle) {
        this.rootView = rootView;
        this.btnAppInfo = btnAppInfo;
        this.btnExit = btnExit;
        this.btnLogout = btnLogout;
        this.btnRefresh = btnRefresh;
        this.btnVpn = btnVpn;
        this.etSearch = etSearch;
        this.headerProfileArea = headerProfileArea;
        this.progressBarMain = progressBarMain;
        this.rootMainLayout = rootMainLayout;
        this.rvCategories = rvCategories;
        this.rvChannels = rvChannels;
        this.spSource = spSource;
        this.tcClock = tcClock;
        this.tcDate = tcDate;
        this.topBar = topBar;
        this.tvHeaderTitle = tvHeaderTitle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with a null parent and no attachment. The caller adds the returned root
     * to a window or container itself.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root itself rather
        // than the parent. That is the view bind expects. When attaching is requested, addView
        // does it afterwards, and that needs a non-null parent.
        View root = inflater.inflate(AppResourceIds.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        int id;
        // The labelled block replaces fifteen separate throw sites. Any break jumps past the
        // return to the shared error path, and id names the lookup that failed.
        missingId: {
            id = AppResourceIds.id.btnAppInfo;
            ImageButton btnAppInfo = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnAppInfo == null) {
                break missingId;
            }

            id = AppResourceIds.id.btnExit;
            ImageButton btnExit = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnExit == null) {
                break missingId;
            }

            id = AppResourceIds.id.btnLogout;
            ImageButton btnLogout = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) {
                break missingId;
            }

            id = AppResourceIds.id.btnRefresh;
            ImageButton btnRefresh = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = AppResourceIds.id.btnVpn;
            ImageButton btnVpn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnVpn == null) {
                break missingId;
            }

            id = AppResourceIds.id.etSearch;
            EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = AppResourceIds.id.headerProfileArea;
            LinearLayout headerProfileArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerProfileArea == null) {
                break missingId;
            }

            id = AppResourceIds.id.progressBarMain;
            ProgressBar progressBarMain = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBarMain == null) {
                break missingId;
            }

            // No lookup is made here. rootMainLayout is the root view itself, cast directly, so it
            // can never take the missing-view path. id is not reassigned, so a later miss still
            // reports its own id.
            LinearLayout rootMainLayout = (LinearLayout) rootView;

            id = AppResourceIds.id.rvCategories;
            // The two RecyclerViews are checked in sequence. If both are missing, the message
            // names rvCategories because it is tried first.
            RecyclerView rvCategories = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvCategories == null) {
                break missingId;
            }

            id = AppResourceIds.id.rvChannels;
            RecyclerView rvChannels = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvChannels == null) {
                break missingId;
            }

            id = AppResourceIds.id.spSource;
            Spinner spSource = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spSource == null) {
                break missingId;
            }

            id = AppResourceIds.id.tcClock;
            TextClock tcClock = (TextClock) ViewBindings.findChildViewById(rootView, id);
            if (tcClock == null) {
                break missingId;
            }

            id = AppResourceIds.id.tcDate;
            // tcDate is only reached once tcClock has been found. A layout missing both TextClocks
            // reports tcClock.
            TextClock tcDate = (TextClock) ViewBindings.findChildViewById(rootView, id);
            if (tcDate == null) {
                break missingId;
            }

            id = AppResourceIds.id.topBar;
            LinearLayout topBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = AppResourceIds.id.tvHeaderTitle;
            TextView tvHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderTitle == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Several share a type: five
            // ImageButtons, four LinearLayouts counting the root, two RecyclerViews and two
            // TextClocks. A swap among them would compile and quietly bind the wrong view.
            return new ActivityMainBinding((LinearLayout) rootView, btnAppInfo, btnExit,
                    btnLogout, btnRefresh, btnVpn, etSearch, headerProfileArea, progressBarMain,
                    rootMainLayout, rvCategories, rvChannels, spSource, tcClock, tcDate, topBar,
                    tvHeaderTitle);
        }
        // Example: if the layout lacks spSource but has every view checked before it, the break
        // leaves id equal to AppResourceIds.id.spSource. The NullPointerException text then ends
        // with that id's resource name. Views after spSource are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
