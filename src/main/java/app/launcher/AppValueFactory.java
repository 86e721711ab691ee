package app.launcher;

import kotlin.jvm.functions.Function0;

/**
 * Makes the shared value the first time LazyHolder is read.
 */
public final class AppValueFactory implements Function0 {
    @Override
    public Object invoke() {
        return new AppValue();
    }
}
