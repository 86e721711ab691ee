/*
 * Scroll listener that runs the popup holder's runnable at once when the user starts a touch
 * scroll, instead of waiting for the handler to run it.
 */
package app.launcher;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
   public final PopupHolder popupState;

   public PopupScrollListener(PopupHolder popupState) {
      this.popupState = popupState;
   }

   @Override
   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
   }

   @Override
   public final void onScrollStateChanged(AbsListView view, int scrollState) {
      PopupHolder holder = this.popupState;
      PopupRunnable runnable = holder.popupRunnable;
      PopupWindow popup = holder.popupWindow;
      // 1 = touch scroll; input method mode 2 = input method not needed
      if(scrollState == 1 && popup.getInputMethodMode() != 2 && popup.getContentView() != null) {
         // Removing the queued copy first means the runnable runs now and is not run again later
         // from the handler.
         holder.handler.removeCallbacks(runnable);
         runnable.run();
      }

   }
}
