package app.launcher;

/**
 * The device section of a crash report, as encoders see it; {@link DeviceInfo} holds the values.
 */
public abstract class DeviceInfoBase {
}
