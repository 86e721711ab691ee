/*
 * Holds a label string and an integer priority, both final, on top of PreferenceFactory.
 */
package app.launcher;

public final class LabeledItem extends PreferenceFactory {
   public final String label;
   public final int priority;

   public LabeledItem(String label, int priority) {
      this.label = label;
      this.priority = priority;
   }
}
