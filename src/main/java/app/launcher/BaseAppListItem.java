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
}
