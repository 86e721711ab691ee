package app.launcher;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLSocket;

/**
 * Makes BouncyCastle ALPN providers for the sockets BouncyCastle's JSSE made.
 */
public final class AlpnProviderDefault {
    public boolean matchesSocket(SSLSocket sslSocket) {
        return BouncyCastleAlpnProvider.bcJsseAvailable && sslSocket instanceof BCSSLSocket;
    }

    public AlpnProvider create(SSLSocket sslSocket) {
        return new BouncyCastleAlpnProvider();
    }
}
