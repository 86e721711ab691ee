package app.launcher;

/**
 * All behaviour comes from BaseFragment; this type adds no members.
 */
public final class CreditsHost extends BaseFragment {}
