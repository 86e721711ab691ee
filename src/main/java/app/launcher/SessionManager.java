package app.launcher;

/**
 * Built only by the app's Koin definitions (ServiceFactory3 case 19): keeps the dependencies they
 * resolve for it.
 */
public final class SessionManager {
    public final SessionHolder sessionHolder;
    public final Marker6 profiles;
    public final ProgressListener progressListener;

    public SessionManager(SessionHolder sessionHolder, Marker6 profiles, ProgressListener progressListener) {
        this.sessionHolder = sessionHolder;
        this.profiles = profiles;
        this.progressListener = progressListener;
    }
}
