/*
 * Ties an okio timeout to a socket. When the timeout fires, the socket is closed so that blocked
 * reads or writes on it fail. Timeouts are reported as a SocketTimeoutException with message
 * "timeout" that keeps the given cause.
 */
package app.launcher;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

import okio.AsyncTimeout;

public final class SocketTimeoutCloser extends AsyncTimeout {
    public final Socket socket;

    public SocketTimeoutCloser(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (cause != null) {
            socketTimeoutException.initCause(cause);
        }
        return socketTimeoutException;
    }

    @Override
    public final void timedOut() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (Exception e) {
            SocketSupport.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError e) {
            // An AssertionError from close is logged only if SocketSupport classifies it as
            // ignorable; any other is rethrown.
            if (SocketSupport.isIgnorableSocketError(e)) {
                SocketSupport.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
            } else {
                throw e;
            }
        }
    }
}
