package app.launcher;

/**
 * The batched-notifications screen's view model, as ServiceProvider case 2 looks it up in the
 * screen's Koin scope.
 */
public interface SystemNotifications {
}
