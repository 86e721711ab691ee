package app.launcher;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A file kept as a ring of segments (the layout of tape's QueueFile): a fixed header, then segment
 * data that runs on from the end of the file back to just past the header.
 */
public final class SegmentFile {
    public static final int HEADER_LENGTH = 16;

    public final RandomAccessFile file;
    public int fileLength;

    public SegmentFile(RandomAccessFile file) throws IOException {
        this.file = file;
        this.fileLength = (int) file.length();
    }

    /** A position past the end of the file continues just after the header. */
    public int clampPosition(int position) {
        return position < this.fileLength ? position : (HEADER_LENGTH + position) - this.fileLength;
    }

    /** Reads count bytes from position, continuing after the header where the data wraps. */
    public void readInto(int position, byte[] buffer, int offset, int count) throws IOException {
        int start = clampPosition(position);
        if (start + count <= this.fileLength) {
            this.file.seek(start);
            this.file.readFully(buffer, offset, count);
        } else {
            int beforeEnd = this.fileLength - start;
            this.file.seek(start);
            this.file.readFully(buffer, offset, beforeEnd);
            this.file.seek(HEADER_LENGTH);
            this.file.readFully(buffer, offset + beforeEnd, count - beforeEnd);
        }
    }
}
