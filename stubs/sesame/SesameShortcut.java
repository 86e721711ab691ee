package ninja.sesame.lib.bridge.v1;

/* Stands in for the Sesame launcher bridge (ninja.sesame.lib.bridge.v1), which no registry serves: a device on which the Sesame app is not installed. */
public class SesameShortcut {
    public final String id;
    public final String type;
    /** The flattened component the shortcut opens, or null. */
    public final String componentName;

    public SesameShortcut(String id, String type, String componentName) {
        this.id = id;
        this.type = type;
        this.componentName = componentName;
    }
}
