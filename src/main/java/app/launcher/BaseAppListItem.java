package app.launcher;

/**
 * A row of the app list that shows one app item. It is a home tile (BaseItem) so that the preview
 * of the app's notification (ViewNodeItem) can stand under it; a list row fills no grid slot
 * (slot -1, one column).
 */
public abstract class BaseAppListItem extends BaseItem implements AppListItem {
    public final AppItem app;
    /** The row's place in the home list, as its preview keeps it in step (ViewNodeItem.setPosition). */
    public int position;

    public BaseAppListItem(int viewType, AppItem app) {
        super(viewType, 1, 0, -1, false);
        this.app = app;
    }

    /**
     * The row is listed under its app's section of the alphabet (the first letter of its label), as
     * the device's language tells it now (the app's category is taken as the app was loaded).
     */
    @Override
    public SizeSpec getDefaultType() {
        return SizeSpec.of(app.label);
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }
}
