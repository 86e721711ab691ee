package app.launcher;

/**
 * The type under which the base module's search provider is also bound in Koin and handed to the
 * Look preferences; callers use it by type only.
 */
public interface ColorSource {
}
