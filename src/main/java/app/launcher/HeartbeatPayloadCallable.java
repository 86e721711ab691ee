/*
 * Runs one of two heartbeat operations on a shared controller, chosen by the mode given at
 * construction. Mode 0 drains the stored heartbeats into a gzipped, Base64-encoded JSON string;
 * any other mode records one heartbeat for the current user agent at the current time and returns
 * null. Both paths lock the same controller object, so a drain and a write from these callables
 * never run at once.
 */
package app.launcher;

import android.util.Base64;
import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Either builds the heartbeat payload (mode 0) or records a new heartbeat (any other mode).
 */
public final class HeartbeatPayloadCallable implements Callable<Object> {

    public final int mode;

    public final HeartbeatController store;

    /**
     * The second argument becomes the mode; only 0 selects payload building.
     */
    public HeartbeatPayloadCallable(HeartbeatController store, int row) {
        mode = row;
        this.store = store;
    }

    private Void writeHeartbeat()  {
        HeartbeatController gcheartbeatStorage = store;
        synchronized (gcheartbeatStorage) {
            HeartbeatStorage heartbeatsStorage =
                    gcheartbeatStorage.heartbeatHolder.get();
            long timestampMillis = System.currentTimeMillis();

            // The agent string comes from the controller's clock holder and is paired with the
            // millisecond timestamp read just above.
            heartbeatsStorage.recordHeartbeat(gcheartbeatStorage.clockHolder.get().getUserAgent(), timestampMillis);

            return null;
        }
    }

    /**
     * Reads all stored heartbeats, clears the store and returns them as gzipped, Base64-encoded JSON.
     */
    private String buildPayload() throws IOException, JSONException {
        HeartbeatController gcHeartbeatStorage = store;
        synchronized (gcHeartbeatStorage) {
            HeartbeatStorage heartbeatStorage =
                    gcHeartbeatStorage.heartbeatHolder.get();
            ArrayList<HeartbeatEntry> entries;
            entries = heartbeatStorage.getEntries();

            // Clearing inside the same lock right after reading means a heartbeat recorded through
            // this class lands in at most one payload.
            heartbeatStorage.clear();
            JSONArray heartbeatsJsonArray = new JSONArray();

            for (int i = 0; i < entries.size(); i++) {
                HeartbeatEntry info = entries.get(i);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("agent", info.agent);
                jsonObject.put("dates", new JSONArray(info.dates));
                heartbeatsJsonArray.put(jsonObject);
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("heartbeats", heartbeatsJsonArray);
            jsonObject.put("version", "2");

            ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
            // Try-with-resources closes gzip before Base64, so the gzip trailer is written and the
            // encoder flushed before bytesOut is read; output uses the URL-safe alphabet with no
            // line breaks and no padding.
            try (Base64OutputStream base64Out =
                    new Base64OutputStream(bytesOut, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                    GZIPOutputStream gzipOut = new GZIPOutputStream(base64Out)) {
                gzipOut.write(jsonObject.toString().getBytes("UTF-8"));
            }
            // Base64 output is plain ASCII, so decoding it as UTF-8 loses nothing.
            return bytesOut.toString("UTF-8");
        }
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (mode) {
            case 0: return buildPayload();
            // Case 1 falls through to default, so every non-zero mode writes a heartbeat.
            case 1:
            default: return writeHeartbeat();
        }
    }
}
