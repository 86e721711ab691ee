package app.launcher;

/**
 * Holds no state or behaviour; nothing in this class can be relied on.
 */
public final class Placeholder {}
