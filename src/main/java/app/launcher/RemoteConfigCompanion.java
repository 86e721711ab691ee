package app.launcher;

/** RemoteConfigStore's companion. */
public final class RemoteConfigCompanion {
}
