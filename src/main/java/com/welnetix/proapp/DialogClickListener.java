/*
 * Forwards a dialog button press to a static handler chosen by the kind code: an exit handler on
 * BaseActivity, an error-dialog dismissal on LoginActivity, or an error-dialog confirmation on
 * PlayerActivity. It passes along the dialog and the pressed button code.
 */
package com.welnetix.proapp;

import android.content.DialogInterface;

public final class DialogClickListener implements android.content.DialogInterface.OnClickListener {
   // Selects which activity callback handles the click
   public final int kind;
   public final BaseActivity activity;

   public DialogClickListener(BaseActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Kinds other than 0 cast the stored activity to a subclass. Kind 1 needs a LoginActivity
      // and every other kind a PlayerActivity, or the click throws ClassCastException.
      switch(this.kind) {
      case 0:
         BaseActivity.onExitClicked(this.activity, dialog, which);
         break;
      case 1:
         LoginActivity.dismissErrorDialog((LoginActivity)this.activity, dialog, which);
         break;
      default:
         PlayerActivity.onErrorDialogOk((PlayerActivity)this.activity, dialog, which);
      }

   }
}
