package app.launcher;

/**
 * The platform NetworkRequest a work item waits for, held untyped so the class loads on platforms
 * without NetworkRequest; null when the work names no particular network.
 */
public final class NetworkRequestWrapper {
    public final Object request;

    public NetworkRequestWrapper(Object request) {
        this.request = request;
    }
}
