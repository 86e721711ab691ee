/*
 * Lets a TLS client offer and read ALPN protocols on Android's platform SSL sockets through
 * android.net.ssl.SSLSockets. configureProtocols has to run before the handshake for the list to
 * be offered, and getApplicationProtocol reads the negotiated result afterwards.
 */
package app.launcher;

import android.net.ssl.SSLSockets;
import android.os.Build;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.Platform;

public final class AndroidSocketAdapter implements AlpnProvider {
    @Override
    public final String getApplicationProtocol(SSLSocket sSLSocket) {
        try {
            String s = sSLSocket.getApplicationProtocol();
            // Null and empty both mean no protocol was negotiated, so both become null.
            if (s == null || s.equals("")) {
                return null;
            }
            return s;
        } catch (UnsupportedOperationException unused) {
        }
        return null;
    }

    @Override
    public final boolean isAvailable() {
        Platform.Companion alpnMode = Platform.Companion;
        // SSLSockets was added in API level 29, so older devices report unavailable.
        return Build.VERSION.SDK_INT >= 29;
    }

    @Override
    public final boolean isSupportedSocket(SSLSocket sSLSocket) {
        return SSLSockets.isSupportedSocket(sSLSocket);
    }

    @Override
    public final void configureProtocols(SSLSocket sSLSocket, String str, List list) throws IOException {
        try {
            SSLSockets.setUseSessionTickets(sSLSocket, true);
            SSLParameters sslParameters = sSLSocket.getSSLParameters();
            Platform.Companion alpnMode = Platform.Companion;
            sslParameters.setApplicationProtocols((String[]) alpnMode.alpnProtocolNames(list).toArray(new String[0]));
            // getSSLParameters returns a copy, so the protocols only take effect once written
            // back.
            sSLSocket.setSSLParameters(sslParameters);
        } catch (IllegalArgumentException e) {
            throw new IOException("Android internal error", e);
        }
    }
}
