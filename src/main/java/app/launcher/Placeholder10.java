package app.launcher;

/**
 * Empty final class with no members and no behaviour.
 */
public final class Placeholder10 {}
