package app.launcher;

/**
 * Converts raw values for preference storage after checking them with accepts.
 */
public interface PrefsAccessor {
  ValueHolder convert(Object value, ValueContext context);

  boolean accepts(Object value);

  /**
   * Returns, rather than throws, the exception for a value accepts refused.
   */
  IllegalArgumentException rejection(Object value);
}
