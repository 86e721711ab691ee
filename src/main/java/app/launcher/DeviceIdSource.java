package app.launcher;

/**
 * The device id source the wallpaper applier is built with (bound through StepAction); it only holds it.
 */
public interface DeviceIdSource {
}
