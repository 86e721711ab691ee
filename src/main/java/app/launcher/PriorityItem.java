/*
 * Holds a priority, an index, a label and a key, and compares items by priority, then by index.
 */
package app.launcher;

/**
 * Ordered by priority, then by index.
 */
public final class PriorityItem
  implements Comparable
{
  public final int priority;
  public final int index;
  public final String label;
  public final String key;

  public PriorityItem(int priority, int index, String label, String key)
  {
    this.priority = priority;
    this.index = index;
    this.label = label;
    this.key = key;
  }

  @Override
  public final int compareTo(Object other)
  {
    PriorityItem item = (PriorityItem)other;
    // For priorities 2 and 5 the result is -3, so the lower priority sorts first. Equal priorities
    // fall back to comparing index.
    int result = this.priority - item.priority;
    if (result == 0)
      result = this.index - item.index;
    return result;
  }
}
