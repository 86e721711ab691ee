package app.launcher;

/**
 * This class has no members, and because it is final it cannot be extended.
 */
public final class Placeholder {}
