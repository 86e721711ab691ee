package app.launcher;

/**
 * Each get reads the holder's value field directly; nothing is computed here.
 */
public final class SingletonSupplier implements ValueProvider {

  public static final SingletonSupplier INSTANCE = new SingletonSupplier();

  public final LazyValue holder;

  public SingletonSupplier() {
    this.holder = new LazyValue(new TagSource());
  }

  @Override
  public final Object get() {
    return holder.value;
  }
}
