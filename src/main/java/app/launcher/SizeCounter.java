package app.launcher;

/**
 * Shared count of all values held under the keys of a map of collections; the views change it as
 * they remove values.
 */
public class SizeCounter {
    public int totalSize;
}
