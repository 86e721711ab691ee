/*
 * Final OwnedElement that only forwards its owner; every instance shares the static sharedCache.
 */
package app.launcher;

public final class SimpleOwnedElement extends OwnedElement {
    public static final ListenerRegistration sharedCache = new ListenerRegistration(20);

    public SimpleOwnedElement(ElementOwner owner) {
        super(owner);
    }
}
