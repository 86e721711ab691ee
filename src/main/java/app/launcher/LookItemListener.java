/*
 * Listener bound to a LookPreferences screen. A long click builds a ThemeColorPicker from the dark
 * text source, posts it wrapped in a ThemeColorPickerDialog to that source's host, and reports the
 * click as unhandled. accept stores fromUser as the clock presenter's hideScrollbar flag,
 * refreshes scrollbar visibility and always returns true.
 */
package app.launcher;

public final class LookItemListener implements ItemFilter, ClickCallback {

   public final LookPreferences this$0;




   public LookItemListener(LookPreferences $receiver) {
      this.this$0 = $receiver;
   }

   @Override
   public boolean onLongClick(ButtonState preference) {
      DarkTextProvider textSource = this.this$0.darkTextSource;
      ThemeColorPicker dialog = new ThemeColorPicker(textSource.host, textSource.themeState);
      BreakerHost host = textSource.host;
      ThemeColorPickerDialog task = new ThemeColorPickerDialog(dialog);
      ((AppCompatHost)host).post(task);
      return false;

   }

   @Override
   public boolean accept(ButtonState current, boolean fromUser) {
      HomeScrollPresenter visibility = this.this$0.clockSource;
      visibility.hideScrollbar = fromUser;
      visibility.updateScrollbarVisibility();
      return true;
   }
}
