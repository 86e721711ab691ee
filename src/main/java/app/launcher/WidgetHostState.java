/*
 * Holds one final WidgetValue reference and nothing else.
 */
package app.launcher;

public final class WidgetHostState {
   public final WidgetValue value;

   public WidgetHostState(WidgetValue value) {
      this.value = value;
   }
}
