package app.launcher;

/**
 * The device state holder as the app's Koin definitions resolve it and hand it on (ProviderFactory3).
 */
public interface DeviceStateHolder {
}
