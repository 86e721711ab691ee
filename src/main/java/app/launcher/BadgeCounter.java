package app.launcher;

/**
 * The type under which the icon pack manager is also bound in Koin and handed to the stores and
 * presenters that depend on the selected icon pack; they use it by type.
 */
public interface BadgeCounter {
}
