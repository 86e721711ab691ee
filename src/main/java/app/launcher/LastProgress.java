package app.launcher;

/**
 * The ProgressListener the session manager is handed: keeps the last progress (0 to 1) it was told.
 * Only held: SessionManager keeps it but never calls onProgress, and nothing reads progress.
 */
public final class LastProgress implements ProgressListener {
    public volatile float progress;

    @Override
    public void onProgress(float progress) {
        this.progress = progress;
    }
}
