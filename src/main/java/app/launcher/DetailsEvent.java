package app.launcher;

/**
 * A request for an item's details popup (its long-press menu), sent through the launcher's event
 * channel (ResourceLoader) and acted on by DetailsDialogListener.
 */
public interface DetailsEvent {
}
