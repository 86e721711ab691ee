package app.launcher;

import kotlin.jvm.functions.Function0;

/**
 * Makes the shared value the first time SharedInstance is read.
 */
public final class HolderInitializer implements Function0 {
    @Override
    public Object invoke() {
        return new SharedValue();
    }
}
