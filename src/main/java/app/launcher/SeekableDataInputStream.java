package app.launcher;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A stream that can go back to any earlier position: it keeps what it has read (marked at the
 * start) and seeks by resetting and skipping.
 */
public final class SeekableDataInputStream {
    public final InputStream inputStream;
    public long position;

    public SeekableDataInputStream(InputStream in) {
        this.inputStream = in.markSupported() ? in : new BufferedInputStream(in);
        this.inputStream.mark(Integer.MAX_VALUE);
    }

    /** Moves to the absolute position; past the end throws. */
    public void seek(long target) throws IOException {
        if (position > target) {
            inputStream.reset();
            inputStream.mark(Integer.MAX_VALUE);
            position = 0;
        }
        while (position < target) {
            long skipped = inputStream.skip(target - position);
            if (skipped <= 0) {
                throw new IOException("cannot seek to " + target);
            }
            position += skipped;
        }
    }

    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = inputStream.read(buffer, offset, length);
        if (read > 0) {
            position += read;
        }
        return read;
    }
}
