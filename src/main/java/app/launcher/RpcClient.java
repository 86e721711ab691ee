package app.launcher;

import android.os.Bundle;

/**
 * Sends a request bundle to the messaging service and hands back the future of its reply.
 */
public interface RpcClient {
    VoidFuture wrap(Bundle request);
}
