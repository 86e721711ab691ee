package app.launcher;

/**
 * The list held by a repeated field of a generated message (see {@link EmptyObjectList}, the
 * shared empty one every such field starts with).
 */
public interface ItemList3<E> extends ObjectList<E> {
}
