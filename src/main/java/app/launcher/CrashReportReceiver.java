package app.launcher;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;

/**
 * Receives the analytics events the crash reporter logged itself: the app-exception event ("_ae")
 * opens appExceptionLogged, so a caller waiting for that event to be recorded goes on.
 */
public final class CrashReportReceiver implements EventReceiver {
    public final CountDownLatch appExceptionLogged = new CountDownLatch(1);

    @Override
    public void onEvent(String name, Bundle params) {
        if ("_ae".equals(name)) {
            appExceptionLogged.countDown();
        }
    }
}
