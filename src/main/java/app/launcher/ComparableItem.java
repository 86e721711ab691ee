package app.launcher;

/**
 * A list entry that a diffing adapter can compare: matches tells whether two entries stand for the
 * same item, isSameContent whether that item shows the same content.
 */
public interface ComparableItem {
    boolean matches(Object other);

    boolean isSameContent(ComparableItem other);
}
