package app.launcher;

/**
 * What the details popup is built with besides its screen, its loader and the screen navigator:
 * the launcher's shared client, what edits an item's icon and name, the scope holder of the item's
 * type and the dependencies its options builder takes.
 */
public final class PopupSources {
    public final ApiClient2 client;
    public final ItemEditor cacheKey;
    public final CoroutineScopeHolder timestamp;
    public final DetailsDeps extraClockScale;

    public PopupSources(ApiClient2 client, ItemEditor cacheKey, CoroutineScopeHolder timestamp, DetailsDeps extraClockScale) {
        this.client = client;
        this.cacheKey = cacheKey;
        this.timestamp = timestamp;
        this.extraClockScale = extraClockScale;
    }
}
