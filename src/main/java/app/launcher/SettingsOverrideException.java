package app.launcher;

/** A setting was overridden with a value it can't take. */
public final class SettingsOverrideException extends IllegalStateException {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
