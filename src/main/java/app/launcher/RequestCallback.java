/*
 * Supplies an OkHttp Request, is told when it begins or fails, and can cancel it.
 */
package app.launcher;

import okhttp3.Request;

import java.io.IOException;

public interface RequestCallback {

    Request getRequest();

    void onBegin();

    void onFailure(RequestCall call, IOException e);

    void cancel();

}
