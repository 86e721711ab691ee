package app.launcher;

/**
 * The player card's place for its long-press sheet (ItemStore.lookup): the host that shows dialogs
 * and the home screen's media section the sheet is about.
 */
public final class ItemInfo {
    public final BreakerHost host;
    public final HearingAidMediaSection section;

    public ItemInfo(BreakerHost host, HearingAidMediaSection section) {
        this.host = host;
        this.section = section;
    }
}
