package app.launcher;

/**
 * The user profiles (work profile, private space) the launcher shows apps of.
 */
public interface Marker6 {
}
