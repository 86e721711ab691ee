package app.launcher;

/**
 * Continuation of a request that was sent again through the messenger: its reply is the result.
 */
public final class LogTags {
    public static final FutureTransformer TAG = voidFuture -> voidFuture;

    private LogTags() {
    }
}
