/*
 * Lets the media framework read from a SeekableDataInputStream by position. The last position is
 * remembered so that sequential reads skip the seek. A position of -1 means the stream position is
 * unknown after a failure. Each read is limited to the bytes the stream reports as available.
 */
package app.launcher;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamMediaDataSource extends MediaDataSource {

    public final SeekableDataInputStream source;
    public long position;

    public StreamMediaDataSource(SeekableDataInputStream source) {
        this.source = source;
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int size) {
        if (size == 0) {
            return 0; // nothing to read
        } else if (position < 0) {
            return -1; // EOF
        }

        try {
            if (this.position != position) {
                // For position 100 with 50 bytes available, a request at 160 returns EOF without
                // seeking, while one at 120 seeks. The check is skipped when the position is -1.
                if (this.position >= 0 && position >= this.position + source.inputStream.available()) {
                    return -1; // EOF
                }
                source.seek(position);
                this.position = position;
            }

            // Update pointer and return number of read bytes
            int amount = size > source.inputStream.available() ? source.inputStream.available() : size;
            int result = source.read(buffer, offset, amount);
            if (result >= 0) {
                this.position += result;
                return result;
            }
        } catch (IOException e) {
        }

        // Reading failed; forget the current position
        this.position = -1;
        return -1;
    }

    @Override
    public final long getSize() {
        // -1 tells the media framework that the size is unknown.
        return -1;
    }

    /**
     * The stream is left open here.
     */
    @Override
    public final void close() {
    }
}
