/*
 * Gives one shared instance whose AppConfig is built by UploadOnBackgroundFlags on the first get
 * call and cached for later calls.
 */
package app.launcher;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class LazyHolder2 implements TimeUtilInstance {
    public static final LazyHolder2 instance = new LazyHolder2();
    public final Lazy lazy;

    public LazyHolder2() {
        UploadOnBackgroundFlags init = new UploadOnBackgroundFlags();
        lazy = LazyKt.lazy(init);
    }

    @Override
    public final Object get() {
        return (AppConfig) this.lazy.getValue();
    }
}
