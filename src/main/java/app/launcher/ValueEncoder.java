package app.launcher;

import java.io.IOException;

/**
 * Writes one value, field by field, to an output (for messages, an {@link EncoderOutput}).
 * Encoders are stateless and shared.
 */
public interface ValueEncoder {
    void encode(Object value, Object output) throws IOException;
}
