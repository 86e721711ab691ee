package app.launcher;

/**
 * Built only by the app's Koin definitions (ProviderFactory case 28): keeps the dependencies they
 * resolve for it.
 */
public final class AccountSettings {
    public final PermissionHolder permissionHolder;

    public AccountSettings(PermissionHolder permissionHolder) {
        this.permissionHolder = permissionHolder;
    }
}
