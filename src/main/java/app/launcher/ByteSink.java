package app.launcher;

import java.io.Closeable;
import java.io.Flushable;

public interface ByteSink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    Timeout timeout();

    /**
     * Consumes count bytes from buffer; count must not exceed what the buffer holds.
     */
    void write(Buffer2 buffer, long count);
}
