/*
 * Handles a boolean toggle for the lock action. It returns true when the value already matches the
 * current setting, when neither root nor admin is available, or when the value is false. When
 * enabling, it launches a LockScreenSetup job and returns false.
 */
package app.launcher;

import kotlinx.coroutines.BuildersKt;

public final class ToggleHandler implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws if the argument is null or not a Boolean.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SwipeSettings featureState = owner.settingsSource;
        if (featureState.isLockActionEnabled() == booleanValue || !(featureState.rootAvailable | featureState.adminEnabled)) {
            return Boolean.TRUE;
        } else if (booleanValue) {
            // tag 0 starts job variant 2, any other tag variant 1
            LaunchDefaults.launch$default(owner.scope, null, null, new LockScreenSetup(owner, null, tag == 0 ? 2 : 1), 3, null);
            return Boolean.FALSE;
        } else {
            return Boolean.TRUE;
        }
    }

    public ToggleHandler(FeaturesPrefScreen featuresPrefScreen, int i) {
        this.tag = i;
        this.owner = featuresPrefScreen;
    }

    public final FeaturesPrefScreen owner;
    public final int tag;
}
