package app.launcher;

/**
 * An element that belongs to an owner for its whole life.
 */
public abstract class OwnedElement {
    public final ElementOwner owner;

    public OwnedElement(ElementOwner owner) {
        this.owner = owner;
    }
}
