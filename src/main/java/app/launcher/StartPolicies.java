package app.launcher;

import kotlinx.coroutines.flow.SharingStarted;

/** When a shared flow starts collecting its upstream: kotlinx.coroutines' SharingStarted. */
public final class StartPolicies {
    /** At once, and never stops. */
    public static final SharingStarted EAGER = SharingStarted.Companion.getEagerly();
    /** With the first subscriber, and never stops. */
    public static final SharingStarted LAZY = SharingStarted.Companion.getLazily();

    private StartPolicies() {
    }
}
