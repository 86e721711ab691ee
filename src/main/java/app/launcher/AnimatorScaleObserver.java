/*
 * Keeps a shared animator duration scale in step with the system animation setting each time the
 * observed setting changes.
 */
package app.launcher;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.ContentObserver;
import android.provider.Settings;

public final class AnimatorScaleObserver extends ContentObserver {
    public final Context context;

    public AnimatorScaleObserver(Context context) {
        // A null handler means onChange runs on whatever thread delivers the change notification.
        super(null);
        this.context = context;
    }

    @Override
    public final void onChange(boolean z) {
        // The value is zero when the flag is on and animators are disabled. Otherwise it is the
        // global setting, or 1 when the setting is absent.
        ContextInitializer.animatorDurationScale = FeatureFlags.animatorScaleFlag && !ValueAnimator.areAnimatorsEnabled() ? 0.0f : Settings.Global.getFloat(this.context.getContentResolver(), "animator_duration_scale", 1.0f);
    }
}
