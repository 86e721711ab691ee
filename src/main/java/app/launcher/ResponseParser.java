package app.launcher;

import okhttp3.Response;

import kotlinx.serialization.json.Json;
import dralalio.launcher.util.exception.ParseServerResponseException;

/**
 * Parses a server response.
 */
public interface ResponseParser {

    /**
     * @throws ParseServerResponseException thrown if parsing fails.
     */
    Object parse(Response response, Json jsonCodec) throws ParseServerResponseException;

}
