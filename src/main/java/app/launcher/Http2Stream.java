/*
 * Tracks one HTTP/2 stream on a connection. It holds a readable source, a writable sink,
 * flow-control windows for each direction, queued received headers and an error code where the
 * first one set wins. The windows start from the peer's and the local initial window sizes. State
 * changes take the stream's lock, update fields and call notifyAll to wake waiting readers or
 * writers. Only after the lock is released do they ask the connection to remove the stream or send
 * a reset.
 */
package app.launcher;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.TimeZone;

import okhttp3.internal.http2.StreamResetException;

public final class Http2Stream implements SyncSource {
    public final Http2Connection connection;
    public int errorCode;
    public final ArrayDeque headersQueue;
    public final int id;
    public IOException pendingError;
    public final ReadSource readSource;
    public long readWindow;
    public final Timeout2 readTimeout;
    public final Timeout2 writeTimeout;
    public final WriteSink writeSink;
    public long writeWindow;
    public final HeaderBuffer sourceBuffer;
    public boolean headersSent;

    public Http2Stream(int id, Http2Connection connection, boolean outFinished, boolean inFinished,
            Headers headers) {
        this.id = id;
        this.connection = connection;
        this.sourceBuffer = new HeaderBuffer(id);
        this.writeWindow = connection.peerSettings.getInitialWindowSize();
        this.headersQueue = new ArrayDeque();
        this.readSource = new ReadSource(this, connection.okHttpSettings.getInitialWindowSize(), inFinished);
        this.writeSink = new WriteSink(this, outFinished);
        this.readTimeout = new Timeout2(this);
        this.writeTimeout = new Timeout2(this);
        // A stream opened by the peer must arrive with headers. A stream opened by this side must
        // not have any yet.
        if (headers == null) {
            if (!isLocallyInitiated()) {
                throw new IllegalStateException("remotely-initiated streams should have headers");
            }
        } else if (isLocallyInitiated()) {
            throw new IllegalStateException("locally-initiated streams shouldn't have headers yet");
        } else {
            this.headersQueue.add(headers);
        }
    }

    @Override
    public final StreamSink getTarget() {
        return this.writeSink;
    }

    public final void receiveHeaders(Headers headers, boolean inFinished) {
        boolean open;
        TimeZone timeZone = Http2Util.timeZone;
        synchronized (this) {
            // After the first headers block has been queued, a later block that has neither
            // :status nor :method is not added to the queue.
            if (this.headersSent && headers.get(":status") == null && headers.get(":method") == null) {
                this.readSource.getClass();
            } else {
                this.headersSent = true;
                this.headersQueue.add(headers);
            }
            if (inFinished) {
                this.readSource.finished = true;
            }
            // Whether the stream stays open is read inside the lock, but removing it from the
            // connection happens after the lock is released.
            open = canFinish();
            notifyAll();
        }
        if (!open) {
            this.connection.removeStream(this.id);
        }
    }

    public final void checkNotClosed() {
        try {
            // The checks run in order: closed, then finished, then reset. A stored IOException is
            // thrown in preference to a StreamResetException built from the code.
            if (this.writeSink.closed) {
                throw new IOException("stream closed");
            } else if (this.writeSink.finished) {
                throw new IOException("stream finished");
            } else if (getErrorCode() != 0) {
                IOException iOException = this.pendingError;
                throw iOException == null ? new StreamResetException(getErrorCode()) : iOException;
            }
        } catch (Throwable e) {
            // rethrow uses an unchecked generic cast so the checked IOException escapes without a
            // throws clause.
            throw rethrow(e);
        }
    }

    // Odd stream ids are the ones opened by this side.
    public final boolean isLocallyInitiated() {
        // For example, id 3 gives 3 & 1 = 1, so the stream is locally initiated, while id 4 gives
        // 0.
        int odd = (this.id & 1) == 1 ? 1 : 0;
        this.connection.getClass();
        return 1 == odd;
    }

    public final void closeLater(int errorCode, IOException iOException) {
        if (tryCloseWithError(errorCode, iOException)) {
            this.connection.writer.rstStream(this.id, errorCode);
        }
    }

    /**
     * Returns false once an error code is set. It also returns false once each direction is
     * finished or closed and headers have been received. Otherwise it returns true, and callers
     * remove the stream when it is false.
     */
    public final boolean canFinish() {
        synchronized (this) {
            if (getErrorCode() == 0) {
                boolean z;
                ReadSource readSource = this.readSource;
                if (readSource.finished || readSource.closed) {
                    WriteSink writeSink = this.writeSink;
                    if (writeSink.finished || writeSink.closed) {
                        if (this.headersSent) {
                            return false;
                        }
                    }
                }
                z = true;
                return z;
            }
        }
        return false;
    }

    public final int getErrorCode() {
        int errorCode;
        synchronized (this) {
            errorCode = this.errorCode;
        }
        return errorCode;
    }

    public final void setErrorCode(int errorCode) {
        synchronized (this) {
            // Only the first code set while none is recorded is kept, and later calls change
            // nothing.
            if (getErrorCode() == 0) {
                this.errorCode = errorCode;
                notifyAll();
            }
        }
    }

    @Override
    public final StreamSource getResult() {
        return this.readSource;
    }

    public final void sendRstStream(int i) {
        if (tryCloseWithError(i, null)) {
            this.connection.writeSynReset(this.id, i);
        }
    }

    public final void cancelIfClosed() {
        boolean cancel;
        boolean open;
        TimeZone timeZone = Http2Util.timeZone;
        synchronized (this) {
            ReadSource readSource = this.readSource;
            // Cancels only when the reader closed before the input finished and the write side is
            // already finished or closed. It then resets with code 9.
            if (!readSource.finished && readSource.closed) {
                WriteSink writeSink = this.writeSink;
                cancel = writeSink.finished || writeSink.closed;
            } else {
                cancel = false;
            }
            open = canFinish();
        }
        if (cancel) {
            closeLater(9, null);
            return;
        }
        if (!open) {
            this.connection.removeStream(this.id);
        }
    }

    public final boolean tryCloseWithError(int errorCode, IOException iOException) {
        TimeZone timeZone = Http2Util.timeZone;
        synchronized (this) {
            if (getErrorCode() != 0) {
                return false;
            }
            // The error and its exception are recorded first-wins. If both directions had already
            // finished normally, it returns false without removing the stream. A true result tells
            // the caller to send the reset.
            this.errorCode = errorCode;
            this.pendingError = iOException;
            notifyAll();
            if (this.readSource.finished && this.writeSink.finished) {
                return false;
            }
        }
        this.connection.removeStream(this.id);
        return true;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
