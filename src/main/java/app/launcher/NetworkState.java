package app.launcher;

/**
 * The usage breaker state the preference list, the app snapshot, the home screen presenter, the
 * features settings page and the usage breaker are built with.
 */
public interface NetworkState {
    /** Whether the usage breaker is switched on (UsageBreakerController reads it as its gate). */
    boolean isMetered();

    /**
     * Whether the gate is bypassed: the usage breaker then still notifies but records no usage
     * breaker event (UsageBreakerController.handleUsageChange).
     */
    boolean isBypassed();
}
