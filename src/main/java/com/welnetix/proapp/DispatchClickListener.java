/*
 * Routes a view click to one of six static handlers across the channel, price, refresh,
 * track-dialog and simple-channel code, chosen by the kind code. It passes the two captured
 * objects, cast to the types that handler expects, plus the clicked view.
 */
package com.welnetix.proapp;

import android.view.View;

public final class DispatchClickListener implements android.view.View.OnClickListener {
   // Selects which callback handles the click
   public final int kind;
   public final Object first;
   public final Object second;

   /**
    * The argument order is first, kind, second, unlike ActionClickListener. SimpleChannelAdapter
    * builds one with (adapter, 5, channel).
    */
   public DispatchClickListener(Object first, int kind, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void onClick(View view) {
      // Kind 5, and any other value above 4, takes the default branch to SimpleChannelAdapter.
      // Kind 2 expects a String as second and kind 4 a Kotlin ObjectRef as first.
      switch(this.kind) {
      case 0:
         ChannelAdapter.onChannelItemClick((ChannelAdapter)this.first, (Channel)this.second, view);
         break;
      case 1:
         LoginActivity.onPriceItemClick((LoginActivity.PriceAdapter)this.first, (PriceItem)this.second, view);
         break;
      case 2:
         MainActivity.onRefreshClick((MainActivity)this.first, (String)this.second, view);
         break;
      case 3:
         MainActivity.PriceAdapter.ViewHolder.bindClick((MainActivity.PriceAdapter)this.first, (PriceItem)this.second, view);
         break;
      case 4:
         PlayerActivity.onSpecificTrackDialogClose((kotlin.jvm.internal.Ref.ObjectRef)this.first, (PlayerActivity)this.second, view);
         break;
      default:
         SimpleChannelAdapter.onChannelClick((SimpleChannelAdapter)this.first, (Channel)this.second, view);
      }

   }
}
