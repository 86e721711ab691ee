package app.launcher;

/** A home tile that stands in for another item, its owner, and shows it. */
public interface ItemBinding {
    BaseItem getOwner();
}
