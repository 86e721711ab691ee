package app.launcher;

/**
 * Has no fields or methods; only the type itself is declared.
 */
public final class EmptyMarker {
    // The one instance, used as a sentinel for "no value yet".
    public static final EmptyMarker EMPTY = new EmptyMarker();
}
