package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * What the scrollbar's gesture detector needs: the double-tap setting, the navigator that tells
 * which screen is shown, and the scope the lock action runs in.
 */
public final class SwipeConfig {
    public final SwipeSettings config;
    public final ScreenNavigator destinationSource;
    public final CoroutineScope target;

    public SwipeConfig(SwipeSettings config, ScreenNavigator destinationSource, CoroutineScope target) {
        this.config = config;
        this.destinationSource = destinationSource;
        this.target = target;
    }
}
