/*
 * Works as a pass-through activity: on creation it only asks BaseActivity to launch home and then
 * closes itself, so it has no screen of its own and getRootView throws.
 */
package dralalio.launcher.sesame;

import android.os.Bundle;
import android.view.ViewGroup;

import app.launcher.ActivityType;
import app.launcher.BaseActivity;

public final class SesameConfigActivity extends BaseActivity {

    @Override
    public final ActivityType getActivityType() {
        return ActivityType.NONE;
    }

    @Override
    public final ViewGroup getRootView() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchHome();
        finish();
    }
}
