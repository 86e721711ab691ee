package app.launcher;

import dralalio.launcher.util.exception.ParseServerResponseException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

import okhttp3.Response;

/**
 * Reads a backend response body as JSON into the type of the given serializer. The int is the
 * case number the callers pass along with it (21: decode with the serializer).
 */
public final class JsonResponseParser<T> implements ResponseParser {
    public final int kind;
    public final KSerializer<T> serializer;

    public JsonResponseParser(int kind, KSerializer<T> serializer) {
        this.kind = kind;
        this.serializer = serializer;
    }

    @Override
    public Object parse(Response response, Json jsonCodec) throws ParseServerResponseException {
        String body = TaskStarter.readBody(response);
        // kotlinx reports malformed or mismatched JSON as SerializationException, an IllegalArgumentException.
        try {
            return jsonCodec.decodeFromString(this.serializer, body);
        } catch (IllegalArgumentException e) {
            throw new ParseServerResponseException("failed to parse response body", e);
        }
    }
}
