/*
 * Singleton ValueProvider that builds one SharedValue through HolderInitializer on the first get
 * and returns that same value after that.
 */
package app.launcher;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class SharedInstance implements ValueProvider {

    @Override
    public final Object get() {
        return (SharedValue) this.lazyHolder.getValue();
    }

    /**
     * LazyKt.lazy with a bare initializer is synchronized, so concurrent first calls run the
     * initializer once.
     */
    public final Lazy lazyHolder = LazyKt.lazy(new HolderInitializer());
    public static final SharedInstance INSTANCE = new SharedInstance();
}
