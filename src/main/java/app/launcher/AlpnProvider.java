package app.launcher;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Sets up ALPN on TLS sockets of one kind and reads back the protocol the handshake chose.
 */
public interface AlpnProvider {
    /** Whether this kind of socket exists on this device. */
    boolean isAvailable();

    /** Whether the socket is of the kind this provider configures. */
    boolean isSupportedSocket(SSLSocket sslSocket);

    /** Offers the protocols (OkHttp Protocol values) on the socket before its handshake. */
    void configureProtocols(SSLSocket sslSocket, String hostname, List protocols) throws IOException;

    /** The negotiated protocol, or null when none was. */
    String getApplicationProtocol(SSLSocket sslSocket);
}
