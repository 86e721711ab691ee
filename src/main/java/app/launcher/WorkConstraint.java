/*
 * Three device conditions: an unmetered network, an idle device, and charging.
 */
package app.launcher;

public enum WorkConstraint {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
