package app.launcher;

import org.json.JSONObject;

/** A set of remote config values (the active fetched set or the defaults), key to text, and when it was fetched. */
public final class ConfigSnapshot {
    public final JSONObject json;
    public final long fetchTime;

    public ConfigSnapshot(JSONObject json, long fetchTime) {
        this.json = json;
        this.fetchTime = fetchTime;
    }
}
