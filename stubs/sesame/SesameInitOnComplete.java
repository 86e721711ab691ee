package ninja.sesame.lib.bridge.v1;

/* Stands in for the Sesame launcher bridge (ninja.sesame.lib.bridge.v1), which no registry serves: a device on which the Sesame app is not installed. */
public interface SesameInitOnComplete {
    void onConnect();

    void onDisconnect();
}
