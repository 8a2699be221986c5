/*
 * Forwards a view click to one of three static callbacks, on CategoryAdapter, LoginActivity or
 * SplashActivity, chosen by the kind code. It passes along the objects it captured at construction
 * and the clicked view.
 */
package com.welnetix.proapp;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class ActionClickListener implements android.view.View.OnClickListener {
   // Selects which callback handles the click
   public final int kind;
   /**
    * Cast at click time to CategoryAdapter for kind 0 and to AlertDialog for the other kinds.
    */
   public final Object first;
   /**
    * Cast at click time to the view holder, LoginActivity or SplashActivity to match the kind.
    */
   public final Object second;
   public final String text;

   public ActionClickListener(Object first, Object second, String text, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.text = text;
   }

   @Override
   public final void onClick(View view) {
      // Any kind other than 0 or 1 falls to the splash callback. A mismatched kind and object
      // order only fails with a ClassCastException when the view is clicked.
      switch(this.kind) {
      case 0:
         CategoryAdapter.onCategoryClick((CategoryAdapter)this.first, (CategoryAdapter.ViewHolder)this.second, this.text, view);
         break;
      case 1:
         LoginActivity.onOsWarningContinue((AlertDialog)this.first, (LoginActivity)this.second, this.text, view);
         break;
      default:
         SplashActivity.startDownloadFromDialog((AlertDialog)this.first, (SplashActivity)this.second, this.text, view);
      }

   }
}
