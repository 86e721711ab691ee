package app.launcher;

/**
 * Follows HearingAidMediaSection's hearing-aid setting, which builds it as kind 10 of the
 * shrinker-merged TaskRouter: a change refreshes the section.
 */
public final class SectionCallback implements PreferenceAction {
    public final int kind;
    public final Object target;

    public SectionCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void dispatchAction(Object obj) {
        Object obj2 = this.target;
                HearingAidMediaSection hearingAidMediaSection = (HearingAidMediaSection) obj2;
                // The section refreshes only when it is enabled and the global feature flag is on;
                // otherwise the change is ignored.
                if (hearingAidMediaSection.enabled && FeatureFlags.hearingAidMediaEnabled) {
                    hearingAidMediaSection.refresh();
                    return;
                }
                return;
    }
}
