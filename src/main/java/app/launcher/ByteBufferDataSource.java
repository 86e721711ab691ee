/*
 * Exposes the bytes of a ByteBuffer as an okio Source, handing them to the sink in chunks no
 * larger than the requested count until the end of the slice.
 */
package app.launcher;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import okio.Source;
import okio.Timeout;

public final class ByteBufferDataSource implements Source {
    public final ByteBuffer buffer;
    public final int size;

    public ByteBufferDataSource(final ByteBuffer byteBuffer) {
        // Slicing starts position 0 at the caller's current position, so size counts only the
        // bytes that were remaining there.
        buffer = byteBuffer.slice();
        size = buffer.capacity();
    }

    @Override
    public long read(final okio.Buffer sink, final long byteCount) throws IOException {
        if (buffer.position() == size) {
            return -1L;
        }
        // Example: size 100, position 90, byteCount 8192 gives end 8282, so the limit is clamped
        // to 100 and 10 bytes are written.
        final int end = (int)(buffer.position() + byteCount);
        final ByteBuffer buffer = ByteBufferDataSource.this.buffer;
        // Limit the buffer so that at most byteCount bytes are written to the sink.
        if (end > size) {
            ((Buffer) this.buffer).limit(size);
        }
        else {
            ((Buffer) this.buffer).limit(end);
        }
        return sink.write(buffer);
    }

    @Override
    public void close() {
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }
}
