package dralalio.launcher.savesystem;

/**
 * Which dialog the onboarding shows to ask for the default home role, as the remote config picks
 * it (SetAsDefaultPromptOptions): the before-and-after illustration with a Continue button, the
 * same with Switch / Learn more, a preview of the system's own role dialog, or the plain list of
 * what changes.
 */
public enum OnboardingSetAsDefaultPromptVariant {
    BEFORE_AFTER_CONTINUE,
    BEFORE_AFTER_SWITCH,
    SYSTEM_DIALOG_PREVIEW,
    DEFAULT
}
