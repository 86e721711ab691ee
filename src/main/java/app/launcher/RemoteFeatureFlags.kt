package app.launcher

/** Features the remote config switches on, off while the remote config has no value. */
class RemoteFeatureFlags(val remoteValues: RemoteConfigStore) {
    /** The second onboarding: the shorter legal text and slogan, "Get started" on the button. */
    fun isOnboardingV2(): Boolean = remoteValues.getBoolean("onboarding_v2") ?: false
}
