/*
 * A sink for ObjectEncoder: each add method writes one value under its FieldDescriptor and returns
 * a context, so calls can chain. The typed overloads keep int, long and boolean values unboxed.
 */
package app.launcher;

import java.io.IOException;

/**
 * Receives the named fields an {@link ObjectEncoder} writes for one value.
 */
public interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException;

    ObjectEncoderContext addString(FieldDescriptor field, String value) throws IOException;

    ObjectEncoderContext addLong(FieldDescriptor field, long value) throws IOException;

    ObjectEncoderContext addBoolean(FieldDescriptor field, boolean value) throws IOException;
}
