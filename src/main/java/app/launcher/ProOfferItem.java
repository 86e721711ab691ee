package app.launcher;

/**
 * An item that stands for a pro offer; opening it shows the offer.
 */
public interface ProOfferItem {
}
