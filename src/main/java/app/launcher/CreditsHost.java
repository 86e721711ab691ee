package app.launcher;

/**
 * All behaviour comes from AndroidX Fragment; this type adds no members.
 */
public final class CreditsHost extends androidx.fragment.app.Fragment {}
