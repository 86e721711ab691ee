package app.launcher;

import kotlinx.coroutines.BuildersKt;

public final class ToggleHandler implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        FeatureState featureState = (FeatureState) owner.featureState;
        // Returning true lets the preference apply the new value; false keeps the old one.
        if (featureState.enabled == booleanValue || !featureState.canChange) {
            return Boolean.TRUE;
        } else if (booleanValue) {
            // tag 0 starts job variant 2, any other tag variant 1
            LaunchDefaults.launch$default(owner.scope, null, null, new FeaturesPrefScreen$bindPreference$1$1$1(owner, null, tag == 0 ? 2 : 1), 3, null);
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
