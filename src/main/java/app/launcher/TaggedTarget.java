package app.launcher;

/**
 * An object that is referenced together with a tag; it declares no members.
 */
public interface TaggedTarget {
}
