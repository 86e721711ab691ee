package app.launcher;

import java.nio.ByteBuffer;

/**
 * A header to check: its tag and the bytes that follow it.
 */
public final class HeaderInput {
    public final int tag;
    public final ByteBuffer buffer;

    public HeaderInput(int tag, ByteBuffer buffer) {
        this.tag = tag;
        this.buffer = buffer;
    }
}
