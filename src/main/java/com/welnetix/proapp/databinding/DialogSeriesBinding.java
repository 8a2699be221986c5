/*
 * Inflates the dialog_series layout, rooted in a ConstraintLayout, and keeps its close button, a
 * LinearLayout container, a ListView and a title TextView as final fields. bind is reached from
 * both inflate overloads or called on an existing view, and it fetches the four children in turn.
 * It returns a binding only when all exist; the first absent one stops the search and is named in
 * a NullPointerException.
 */
package com.welnetix.proapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welnetix.proapp.AppResourceIds;

import androidx.viewbinding.ViewBindings;

public final class DialogSeriesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCloseSeries;

  @NonNull
  public final LinearLayout containerSeries;

  @NonNull
  public final ListView lvEpisodes;

  @NonNull
  public final TextView tvSeriesTitle;

  private DialogSeriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCloseSeries, @NonNull LinearLayout containerSeries,
      @NonNull ListView lvEpisodes, @NonNull TextView tvSeriesTitle) {
    this.rootView = rootView;
    this.btnCloseSeries = btnCloseSeries;
    this.containerSeries = containerSeries;
    this.lvEpisodes = lvEpisodes;
    this.tvSeriesTitle = tvSeriesTitle;
  }

  /**
   * Returns the exact root view that bind received.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResourceIds.layout.dialog_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeriesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = AppResourceIds.id.btnCloseSeries;
      // The lookup walks the root's children and their subtrees, so a view nested inside
      // containerSeries would be found too. The root itself never matches, and a root that is not
      // a ViewGroup yields null for every id.
      ImageButton btnCloseSeries = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSeries == null) {
        break missingId;
      }

      id = AppResourceIds.id.containerSeries;
      LinearLayout containerSeries = ViewBindings.findChildViewById(rootView, id);
      if (containerSeries == null) {
        break missingId;
      }

      id = AppResourceIds.id.lvEpisodes;
      ListView lvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (lvEpisodes == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvSeriesTitle;
      TextView tvSeriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type in the layout throws
      // ClassCastException at this cast.
      return new DialogSeriesBinding((ConstraintLayout) rootView, btnCloseSeries, containerSeries,
          lvEpisodes, tvSeriesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
