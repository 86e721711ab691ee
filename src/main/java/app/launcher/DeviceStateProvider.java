package app.launcher;

/**
 * Answers which item stands for a registered key.
 */
public interface DeviceStateProvider {
}
