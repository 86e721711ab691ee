/*
 * Turns an HTTP error response into an exception value. It reads the body as text and decodes it
 * into ErrorResponse to build a BackendFailureException; a parse problem becomes a
 * ParseServerResponseException that is returned, not thrown.
 */
package app.launcher;

import okhttp3.Response;

import kotlinx.serialization.json.Json;
import dralalio.launcher.backend.application.model.ErrorResponse;
import dralalio.launcher.internet.BackendFailureException;
import dralalio.launcher.util.exception.ParseServerResponseException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;

public final class ErrorResponseParser implements ServerResponseParser
{
  @Override
  public final Exception parseResponse(Response response, Json json) {
    KSerializer deserializer = (KSerializer)ErrorResponse.Companion.serializer();

    try {
      String jsonString = TaskStarter.readBody(response);

      try {
        ErrorResponse errorResponse = (ErrorResponse)json.decodeFromString(deserializer, jsonString);
        return new BackendFailureException(errorResponse);
      } catch (SerializationException e) {
        // The SerializationException is wrapped here and caught by the outer handler, which wraps
        // it again with a message. As a result, a ParseServerResponseException reaches the caller
        // only as a return value.
        throw new ParseServerResponseException(2, e);
      }
    } catch (ParseServerResponseException e) {
      return new ParseServerResponseException("failed to parse cause of this error", e);
    }
  }
}
