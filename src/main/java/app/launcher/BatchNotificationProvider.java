package app.launcher;

/**
 * Answers for one or more tip and card events registered with the {@link BreakerNotifier}: says
 * whether the card of an event may show now and builds it.
 */
public interface BatchNotificationProvider {
    /** Builds the card of {@code event} in {@code context}. */
    AlertDialogHandle buildTip(LauncherEvent event, AlertContext context);

    /** Whether the card of {@code event} should show now. */
    boolean shouldShowTip(LauncherEvent event);
}
