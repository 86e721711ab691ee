/*
 * Builds one value from a TagSource on the first get through a Kotlin lazy holder, and returns
 * that same value on every later call.
 */
package app.launcher;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SingletonSupplier implements ValueProvider {

  public static final SingletonSupplier INSTANCE = new SingletonSupplier();

  public final Lazy holder;

  public SingletonSupplier() {
    this.holder = LazyKt.lazy(new TagSource());
  }

  @Override
  public final Object get() {
    return holder.getValue();
  }
}
