/*
 * Implements SampleSink by ignoring format and metadata calls and consuming sample bytes without
 * keeping them. Stream reads go into a fixed scratch array that is overwritten each time, and
 * buffer writes just skip ahead.
 */
package app.launcher;

import androidx.media3.common.Format;

import java.io.EOFException;
import java.io.IOException;

// Sink that reads incoming sample data and throws it away.
public final class BufferedStreamReader implements SampleSink {
    /**
     * One array is reused for every read, which caps a single read at 4096 bytes.
     */
    public final byte[] scratch = new byte[4096];

    @Override
    public final void setFormat(Format format) {
    }

    @Override
    public final void onSampleMetadata(long timeUs, int flags, int size, int offset, SampleMetadata metadata) {
    }

    @Override
    public final int readSample(InputReader input, int length, boolean allowEndOfInput) throws IOException {
        return readFromStream(input, length, allowEndOfInput);
    }

    @Override
    public final void writeData(BundleBuffer buffer, int length, int mode) {
        // The bytes are skipped in the buffer and never copied anywhere.
        buffer.skipBytes(length);
    }

    @Override
    public final void forwardTo(int length, BundleBuffer buffer) {
        SampleSinkDefaults.writeData(this, buffer, length);
    }

    @Override
    public final int readFromStream(InputReader stream, int trim, boolean allowEndOfInput) throws IOException {
        // For example, a request of 10000 reads at most 4096 bytes, so callers must loop on the
        // returned count.
        int n = stream.read(this.scratch, 0, Math.min(this.scratch.length, trim));
        // A value of -1 from the stream means end of input, and it is returned as -1 only when the
        // caller allows it.
        if (n == -1) {
            if (!allowEndOfInput) {
                throw new EOFException();
            }
            return -1;
        }
        return n;
    }
}
