package app.launcher;

/**
 * Shows the pro offer an item stands for.
 */
public interface ProOfferSource {
    void show(AppItem item);
}
