package app.launcher;

/**
 * A screen registered with the ScreenNavigator while it is resumed; it declares no members.
 */
public interface RegistryListener {
}
