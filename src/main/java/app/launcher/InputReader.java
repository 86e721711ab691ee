package app.launcher;

import java.io.IOException;

/**
 * A source of media bytes: reads up to length bytes into target at offset and returns how many
 * it read, or -1 at the end of the input.
 */
public interface InputReader {
    int read(byte[] target, int offset, int length) throws IOException;
}
