/*
 * Single-method callback that returns a value for a Copyable, some text and an int.
 */
package app.launcher;

public interface ValueResolver {
  Object resolve(Copyable copyable, CharSequence charSequence, int i);
}
