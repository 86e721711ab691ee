package app.launcher;

import java.io.IOException;

/**
 * Writes the fields of one value, by name, into an {@link ObjectEncoderContext}.
 */
public interface ObjectEncoder {
    void encode(Object value, Object context) throws IOException;
}
