package app.launcher;

/**
 * Empty base type with no state of its own.
 */
public abstract class BaseItem {}
