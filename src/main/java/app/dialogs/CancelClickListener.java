/*
 * Click handler that cancels the bottom-sheet dialog it was built with; the download sheet
 * attaches it to its close icon.
 */
package app.dialogs;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CancelClickListener implements View.OnClickListener {
   public final BottomSheetDialog dialog;

   public CancelClickListener(BottomSheetDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View it) {
      dialog.cancel();
   }
}
