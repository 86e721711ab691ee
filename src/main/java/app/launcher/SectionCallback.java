package app.launcher;

/**
 * Follows HearingAidMediaSection's hearing-aid setting, which builds it as kind 10 of the
 * shrinker-merged TaskRouter: a change rescans the section's audio outputs with the new setting.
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
                // The section rescans its audio outputs only when it is enabled and the global
                // feature flag is on; otherwise the change is ignored. A section not listening (its
                // home stopped or destroyed) rescans as it starts listening again.
                if (hearingAidMediaSection.getEnabled() && FeatureFlags.hearingAidMediaEnabled && hearingAidMediaSection.getReceiversRegistered()) {
                    hearingAidMediaSection.checkAudioDevices();
                    return;
                }
                return;
    }
}
