package app.launcher;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

import okio.ByteString;
import okio.Sink;

/**
 * A sink that gathers small writes in a buffer and hands whole segments on to the sink it wraps.
 */
public interface BufferedSink extends Sink, WritableByteChannel {
    BufferedSink write(byte[] source) throws IOException;

    BufferedSink writeByteString(ByteString byteString) throws IOException;

    BufferedSink writeUtf8(String string) throws IOException;

    BufferedSink writeByte(int value) throws IOException;

    BufferedSink writeShort(int value) throws IOException;

    BufferedSink writeInt(int value) throws IOException;

    BufferedSink writeDecimalLong(long value) throws IOException;

    /** Writes the complete segments of the buffer to the wrapped sink. */
    BufferedSink emitCompleteSegments() throws IOException;
}
