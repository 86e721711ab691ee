package app.launcher;

/**
 * Has no fields or methods; only the type itself is declared.
 */
public final class EmptyHolder {
}
