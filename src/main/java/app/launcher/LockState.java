package app.launcher;

/**
 * What the purchase screen shows: nothing yet, the unlocked (pro) view, or the locked offer,
 * either opened directly or from onboarding. refreshLicenseState picks the presenter by ordinal.
 */
public enum LockState {
    NONE,
    UNLOCKED,
    LOCKED,
    LOCKED_FROM_ONBOARDING
}
