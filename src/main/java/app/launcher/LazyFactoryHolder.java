/*
 * Single shared instance; its constructor wraps a new DefaultFactory in an InstanceSupplier once.
 */
package app.launcher;

public final class LazyFactoryHolder {
    public static final LazyFactoryHolder INSTANCE = new LazyFactoryHolder();
    public final InstanceSupplier factory;

    public LazyFactoryHolder() {
        DefaultFactory initializer = new DefaultFactory();
        this.factory = new InstanceSupplier(initializer);
    }
}
