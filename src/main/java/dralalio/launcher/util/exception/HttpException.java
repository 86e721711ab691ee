package dralalio.launcher.util.exception;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * The server answered with a status outside 2xx. The body it sent is kept: the backend describes
 * the failure there as JSON whose "reason" names it (e.g. USER_ALREADY_VOTED).
 */
public final class HttpException extends ServerConnectionException {
    public final int statusCode;
    public final String body;

    public HttpException(int statusCode, String url, String body) {
        super("HTTP " + statusCode + " from " + url, null);
        this.statusCode = statusCode;
        this.body = body;
    }

    /** The "reason" the backend gave in the error body, or null when the body names none. */
    public String errorCode() {
        if (body == null || body.isEmpty()) {
            return null;
        }
        try {
            JsonElement element = Json.Default.parseToJsonElement(body);
            if (!(element instanceof JsonObject)) {
                return null;
            }
            JsonElement reason = ((JsonObject) element).get("reason");
            if (!(reason instanceof JsonPrimitive)) {
                return null;
            }
            return JsonElementKt.getContentOrNull((JsonPrimitive) reason);
        } catch (RuntimeException e) {
            // not JSON: the body names no reason
            return null;
        }
    }
}
