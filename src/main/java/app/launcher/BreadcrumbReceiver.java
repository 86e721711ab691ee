package app.launcher;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the app's own analytics events and keeps each as a crash-report breadcrumb: "$A$:"
 * followed by a JSON object of the event's name and parameters. Only the newest MAX_BREADCRUMBS
 * are kept.
 */
public final class BreadcrumbReceiver implements EventReceiver {
    public static final int MAX_BREADCRUMBS = 64;

    public final List<String> breadcrumbs = new ArrayList<>();

    @Override
    public void onEvent(String name, Bundle params) {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        try {
            for (String key : params.keySet()) {
                parameters.put(key, params.get(key));
            }
            event.put("name", name);
            event.put("parameters", parameters);
        } catch (JSONException e) {
            return;
        }
        synchronized (breadcrumbs) {
            breadcrumbs.add("$A$:" + event);
            if (breadcrumbs.size() > MAX_BREADCRUMBS) {
                breadcrumbs.remove(0);
            }
        }
    }
}
