package app.launcher;

import kotlin.jvm.functions.Function1;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a fetch answer into the config set it carries: its "entries", fetched now; an answer
 * without entries (no change) gives null.
 */
public final class FetchResultMapper implements Function1 {
    @Override
    public Object invoke(Object response) {
        try {
            JSONObject entries = new JSONObject((String) response).optJSONObject("entries");
            if (entries == null) {
                return null;
            }
            return new ConfigSnapshot(entries, System.currentTimeMillis());
        } catch (JSONException e) {
            throw new IllegalArgumentException("remote config answer is not JSON", e);
        }
    }
}
