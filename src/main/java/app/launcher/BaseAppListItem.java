package app.launcher;

/**
 * A row of the app list that shows one app item.
 */
public abstract class BaseAppListItem extends ListItem3 implements AppListItem {
    public final AppItem app;

    public BaseAppListItem(int viewType, AppItem app) {
        super(viewType);
        this.app = app;
    }

    /** The row is listed under its app's section of the alphabet (the first letter of its label). */
    @Override
    public SizeSpec getDefaultType() {
        return app.category;
    }
}
