package app.launcher;

/**
 * Companion of the category lookup; the record layout lives in the lookup itself.
 */
public final class ByteHelper {
}
