/*
 * Adapts OkHttp's ALPN hooks to Bouncy Castle JSSE sockets. A static initializer checks once
 * whether the Bouncy Castle JSSE provider class can be loaded through the class loader of OkHttp's
 * Platform, and isAvailable returns that cached answer. configureProtocols turns the protocol list
 * into ALPN names and writes them into the socket's parameters. getApplicationProtocol reads back
 * the protocol the socket reports.
 */
package app.launcher;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

import okhttp3.internal.platform.Platform;

public final class BouncyCastleAlpnProvider implements AlpnProvider {

    public static final boolean bcJsseAvailable;
    public static final AlpnProviderDefault DEFAULT_PROVIDER = new AlpnProviderDefault();


    static {
        boolean available;
        try {
            // Passing false for initialize loads the class without running its static
            // initializers, because only its presence matters.
            Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false, Platform.class.getClassLoader());
            available = true;
        } catch (ClassNotFoundException e) {
            available = false;
        }
        bcJsseAvailable = available;
    }

    @Override
    public final boolean isAvailable() {
        return bcJsseAvailable;
    }

    @Override
    public final void configureProtocols(SSLSocket sslSocket, String hostname, List protocols) {
        // isSupportedSocket always returns false here, so this block never runs as written.
        if (isSupportedSocket(sslSocket)) {
            BCSSLSocket bcSslSocket = (BCSSLSocket) sslSocket;
            BCSSLParameters bcSslParameters = bcSslSocket.getParameters();

            Platform.Companion platform = Platform.Companion;
            String[] protocols_array = (String[]) Platform.Companion.alpnProtocolNames(protocols).toArray(new String[0]);
            bcSslParameters.setApplicationProtocols(protocols_array);

            // The edited parameters apply only once they are set back on the socket.
            bcSslSocket.setParameters(bcSslParameters);
        }
    }

    @Override
    public final boolean isSupportedSocket(SSLSocket sslSocket) {
        return false;
    }

    @Override
    public final String getApplicationProtocol(SSLSocket sslSocket) {
        // The socket must be a BCSSLSocket, or this cast throws ClassCastException.
        BCSSLSocket bcSSLSocket = (BCSSLSocket) sslSocket;
        String applicationProtocol = bcSSLSocket.getApplicationProtocol();

        // Both null and an empty string come back as null.
        if (applicationProtocol != null && !applicationProtocol.equals("")) return applicationProtocol;
        return null;
    }
}
