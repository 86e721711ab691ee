package app.launcher;

import android.view.View;

public final class ScrollSelectionListener implements View.OnScrollChangeListener {
   public final AdapterHolder host;
   public final FlagHolder state;

   @Override
   public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      AdapterHolder host = this.host;
      FlagHolder state = this.state;
      View indicator = host.notification.indicator;
      boolean canScrollUp;
      // The first callback only sets the flag and leaves the indicator unselected.
      if (state.value) {
         canScrollUp = host.recyclerView.canScrollVertically(-1);
      } else {
         state.value = true;
         canScrollUp = false;
      }
      indicator.setSelected(canScrollUp);
   }

   public ScrollSelectionListener(AdapterHolder host, FlagHolder state) {
      this.host = host;
      this.state = state;
   }
}
