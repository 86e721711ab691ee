/*
 * Filters button states by switching the home screen's scrollbar tint with the enabled flag. It
 * handles events by dispatching an action on the theme context's host.
 */
package app.launcher;

public final class EventStateHandler implements ItemFilter {
   public final LookPreferences lookPreferences;

   public EventStateHandler(LookPreferences lookPreferences) {
      this.lookPreferences = lookPreferences;
   }

   @Override
   public boolean accept(ButtonState state, boolean enabled) {
      HomeScreen scrollbarSource = this.lookPreferences.iconSource.rootScreen;
      HomeScreen scrollbars = scrollbarSource;
      if (scrollbarSource == null) {
         scrollbars = null;
      }

      // Every state is accepted: enabled true sets the NORMAL tint and false sets NONE.
      scrollbars.scrollbar = enabled ? TintMode.NORMAL : TintMode.NONE;
      return true;
   }

   public boolean handleEvent(ButtonState state) {
      // themeContext must be a ColorModeSource and its host an AppCompatHost, or the casts throw
      // ClassCastException.
      ColorModeSource colorModeSource = (ColorModeSource)this.lookPreferences.themeContext;
      BreakerHost host = colorModeSource.host;
      ActionDispatcher7 action = new ActionDispatcher7(3, colorModeSource);
      ((AppCompatHost)host).dispatch(action);
      // Returns false even after the action has been dispatched.
      return false;
   }
}
