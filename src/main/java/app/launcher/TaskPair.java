package app.launcher;

import okhttp3.internal.http2.Http2Connection;

/** The reader of one HTTP/2 connection; LauncherTask case 5 applies the peer's settings to it. */
public final class TaskPair {
    public final Http2Connection connection;

    public TaskPair(Http2Connection connection) {
        this.connection = connection;
    }
}
