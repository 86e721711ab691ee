/*
 * Defines a closeable, flushable sink that accepts a byte count from an okio Buffer and exposes a
 * Timeout.
 */
package app.launcher;

import java.io.Closeable;
import java.io.Flushable;

import okio.Buffer;
import okio.Timeout;

public interface ByteSink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    Timeout timeout();

    void write(Buffer buffer, long count);
}
