package app.launcher;

import java.io.IOException;

/**
 * Where a {@link ValueEncoder} writes a message: one call per field, named and tagged by its
 * {@link FieldSpec}.
 */
public interface EncoderOutput {
    /** Writes value as the given field; returns this output for the next field. */
    EncoderOutput add(FieldSpec field, Object value) throws IOException;
}
