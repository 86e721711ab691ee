package app.launcher;

/**
 * An event the screens send through the launcher's event channel (ResourceLoader).
 */
public interface ResourceEvent {
}
