package app.launcher;

/** A haptic pattern a TaskRegistry registered, played through a view. */
public interface Registration extends HapticEffect {
}
