/*
 * Contract that turns an OkHttp response, decoded with a supplied Json codec, into an Exception,
 * and may throw ParseServerResponseException.
 */
package app.launcher;

import okhttp3.Response;

import kotlinx.serialization.json.Json;
import dralalio.launcher.util.exception.ParseServerResponseException;

public interface ServerResponseParser {
    Exception parseResponse(Response rawResponse, Json jsonCodec) throws ParseServerResponseException;
}
