package app.launcher;

/**
 * The device's region as the base module binds it (DateSource).
 */
public interface RegionSource {
}
