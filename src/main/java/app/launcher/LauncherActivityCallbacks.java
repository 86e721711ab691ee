package app.launcher;

import android.app.Activity;
import android.os.Bundle;

public final class LauncherActivityCallbacks extends EmptyLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Read and not used.
        int state = LifecycleReporter.state;
        // Runs for every activity creation, not only launcher activities.
        LifecycleInjector.injectIfNeeded(activity);
    }
}
