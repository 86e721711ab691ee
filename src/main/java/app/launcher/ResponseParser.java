package app.launcher;

import dralalio.launcher.util.exception.ParseServerResponseException;

/**
 * Parses a server response.
 */
public interface ResponseParser {

    /**
     * @throws ParseServerResponseException thrown if parsing fails.
     */
    Object parse(RawResponse response, JsonCodec jsonCodec) throws ParseServerResponseException;

}
