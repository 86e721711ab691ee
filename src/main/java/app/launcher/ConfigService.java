package app.launcher;

/** The remote config service of the app: the values it reads and the request that fetches new ones. */
public final class ConfigService {
    public final RemoteSource remote;
    public final FetchRequest request;

    public ConfigService(RemoteSource remote, FetchRequest request) {
        this.remote = remote;
        this.request = request;
    }
}
