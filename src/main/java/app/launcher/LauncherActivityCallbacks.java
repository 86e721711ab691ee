/*
 * Adds androidx lifecycle reporting to every activity the app creates, as soon as that activity is
 * created.
 */
package app.launcher;

import android.app.Activity;
import android.os.Bundle;

public final class LauncherActivityCallbacks extends androidx.lifecycle.EmptyActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Object state = androidx.lifecycle.ReportFragment.Companion;
        // This attaches the ReportFragment to the activity when it is not already there.
        androidx.lifecycle.ReportFragment.injectIfNeededIn(activity);
    }
}
