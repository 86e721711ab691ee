package app.launcher;

import java.io.IOException;

/**
 * Hooks for one HTTP request: the request itself, its start, an IO failure and cancellation.
 */
public interface RequestCallback {

    HttpRequest getRequest();

    void onBegin();

    void onFailure(RequestCall call, IOException e);

    void cancel();

}
