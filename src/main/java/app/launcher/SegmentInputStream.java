/*
 * Reads one segment of a SegmentFile as an InputStream. It starts four bytes past the segment's
 * offset and stops after the segment's length. Both read methods move a position that the file
 * adjusts through clampPosition after each step, and count down the bytes left.
 */
package app.launcher;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public final class SegmentInputStream extends InputStream {

    public final SegmentFile segmentFile;
    public int seekPos;
    public int remaining;

    public SegmentInputStream(SegmentFile segmentFile, SegmentInfo segmentInfo) {
        this.segmentFile = segmentFile;
        // Skips the four bytes at the segment offset before the data begins.
        this.seekPos = segmentFile.clampPosition(segmentInfo.offset + 4);
        this.remaining = segmentInfo.length;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        if (bArr == null) {
            throw new NullPointerException("buffer");
        } else if ((i | i2) < 0 || i2 > bArr.length - i) {
            throw new ArrayIndexOutOfBoundsException();
        } else {
            int remaining2 = this.remaining;
            // Once the segment is used up, this returns -1 for end of stream.
            if (remaining2 <= 0) {
                return -1;
            }
            // Caps the read at the bytes left, so a 100-byte request with 30 bytes left reads and
            // returns 30.
            if (i2 > remaining2) {
                i2 = remaining2;
            }
            SegmentFile segmentFile = this.segmentFile;
            segmentFile.readInto(this.seekPos, bArr, i, i2);
            this.seekPos = segmentFile.clampPosition(this.seekPos + i2);
            this.remaining -= i2;
            return i2;
        }
    }

    @Override
    public final int read() throws IOException {
        int read;
        // Returns -1 only when exactly zero bytes are left; otherwise it returns whatever the file
        // read yields at the position.
        if (this.remaining == 0) {
            return -1;
        }
        SegmentFile segmentFile = this.segmentFile;
        RandomAccessFile randomAccessFile = segmentFile.file;
        int i = this.seekPos;
        randomAccessFile.seek(i);
        read = segmentFile.file.read();
        this.seekPos = segmentFile.clampPosition(this.seekPos + 1);
        this.remaining--;
        return read;
    }
}
