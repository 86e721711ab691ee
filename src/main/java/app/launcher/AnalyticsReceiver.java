package app.launcher;

import android.os.Bundle;

/** Where an analytics event task hands its event: origin, name, time, parameters and its three flags. */
public interface AnalyticsReceiver {
    void logEvent(String origin, String name, long timestamp, Bundle params, boolean flagOne, boolean flagTwo, boolean flagThree);
}
