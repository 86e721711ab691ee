package app.launcher;

/**
 * Which client sent a log batch, and its Android details.
 */
public final class ClientInfoData {
    public final ClientType clientType;
    public final Object androidInfo;

    public ClientInfoData(ClientType clientType, Object androidInfo) {
        this.clientType = clientType;
        this.androidInfo = androidInfo;
    }
}
