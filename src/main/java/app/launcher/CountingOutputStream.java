/*
 * Output stream that discards everything written to it and only adds up the number of bytes
 * written in byteCount.
 */
package app.launcher;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {

    public long byteCount = 0L;

    @Override
    public void write(int oneByte) {
        this.byteCount += 1L;
    }

    @Override
    public void write(byte[] b) {
        this.byteCount += b.length;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        // The off+len>=0 test catches int overflow when off plus len wraps negative.
        if (off >= 0 && off <= b.length && len >= 0 && off + len <= b.length && off + len >= 0) {
            this.byteCount += len;
        } else {
            throw new IndexOutOfBoundsException();
        }
    }
}
