package app.launcher;

/**
 * Built only by the app's Koin definitions (ServiceFactory3 case 11): keeps the dependencies they
 * resolve for it.
 */
public final class RemoteConfigHolder {
    public final RemoteConfigStore remoteConfigStore;

    public RemoteConfigHolder(RemoteConfigStore remoteConfigStore) {
        this.remoteConfigStore = remoteConfigStore;
    }
}
