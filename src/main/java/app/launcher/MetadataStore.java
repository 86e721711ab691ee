package app.launcher;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * The crash reporter's per-session metadata, written as small JSON files into the session's folder
 * of FileStorage.
 */
public final class MetadataStore {
    public final FileStorage storage;

    public MetadataStore(FileStorage storage) {
        this.storage = storage;
    }

    /**
     * Writes the session's user value to its "user-data" file as {"userId": value}, a null value as
     * JSON null; a failed write is logged and the old file may stay.
     */
    public void writeValue(String sessionId, String value) {
        File file = storage.resolveFile(sessionId, "user-data");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            JSONObject json = new JSONObject();
            json.put("userId", value != null ? value : JSONObject.NULL);
            writer.write(json.toString());
        } catch (IOException | JSONException e) {
            Log.w("MetadataStore", "Error serializing user metadata.", e);
        }
    }
}
