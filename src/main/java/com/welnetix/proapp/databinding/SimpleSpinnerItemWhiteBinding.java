/*
 * Wraps the simple_spinner_item_white layout, whose root is a single TextView; text1 and the root
 * are the same view, so there are no children to look up and no missing-view error.
 */
package com.welnetix.proapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnetix.proapp.AppResourceIds;

public final class SimpleSpinnerItemWhiteBinding {
  private final TextView rootView;

  public final TextView text1;

  private SimpleSpinnerItemWhiteBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerItemWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerItemWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; the root joins it through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResourceIds.layout.simple_spinner_item_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerItemWhiteBinding bind(@NonNull View rootView) {
    // Explicit check, since no lookup would otherwise fail with a named id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is any other view type.
    TextView text1 = (TextView) rootView;

    return new SimpleSpinnerItemWhiteBinding((TextView) rootView, text1);
  }
}
