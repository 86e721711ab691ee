/*
 * Callbacks for a Transfer that report progress and status, completion with elapsed nanoseconds,
 * and each failed attempt, where the callback returns a FailureAction.
 */
package app.launcher;

import java.io.IOException;

public interface TransferCallback {

    void onProgress(Transfer transfer, long bytesSent, long bytesTotal);

    void onFinished(Transfer transfer, long bytesSent, long elapsedNanos, boolean successful);

    FailureAction onFailure(Transfer transfer, IOException reason, int attempt);

    void onStatus(Transfer transfer, long bytesRead, int statusCode);
}
