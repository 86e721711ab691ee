package app.launcher;

/**
 * Common type of the data models; it declares no members.
 */
public interface DataModel {
}
