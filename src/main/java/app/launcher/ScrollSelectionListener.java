package app.launcher;

import kotlin.jvm.internal.Ref;

import android.view.View;

public final class ScrollSelectionListener implements View.OnScrollChangeListener {
   public final AdapterHolder host;
   public final Ref.BooleanRef state;

   @Override
   public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      AdapterHolder host = this.host;
      Ref.BooleanRef state = this.state;
      View indicator = host.notification.indicator;
      boolean canScrollUp;
      // The first callback only sets the flag and leaves the indicator unselected.
      if (state.element) {
         canScrollUp = host.recyclerView.canScrollVertically(-1);
      } else {
         state.element = true;
         canScrollUp = false;
      }
      indicator.setSelected(canScrollUp);
   }

   public ScrollSelectionListener(AdapterHolder host, Ref.BooleanRef state) {
      this.host = host;
      this.state = state;
   }
}
