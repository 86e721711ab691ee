package app.launcher;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The item actions of the details popup that AppDetailsActionHandler launches in the popup's scope;
 * kind picks the action: 0 add to category, 1 pin the shortcut and add it to favorites, 2 uninstall
 * the app (or take a pinned shortcut out of its feeds), 3 reconfigure the widget, 4 add a widget.
 */
public final class ItemActionTask implements Function2 {
    /** The request code the widget's configure activity is started with; its result is not read. */
    public static final int REQUEST_RECONFIGURE_WIDGET = 12;

    public final AppOptionsBuilder controller;
    public final int kind;

    public ItemActionTask(AppOptionsBuilder controller, Continuation continuation, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AppOptionsBuilder controller = this.controller;
        AppItem item = controller.appItem;
        switch (this.kind) {
            case 2:
                if (item instanceof AppItem2) {
                    controller.launchHost.uninstallPackage(((AppItem2) item).component);
                } else {
                    for (FeedList feed : ((BatchStore) controller.eventDaoProvider).feedLists.values()) {
                        feed.remove(item);
                    }
                }
                return Unit.INSTANCE;
            case 3:
                // The widget's own configure activity is started by the launcher's widget host from
                // the activity shown; nothing happens when no host exists.
                int appWidgetId = ((ClassSourceRecord) item).appWidgetId;
                WidgetSession host = ((WidgetHostManager) controller.iterator).getCurrentHost();
                if (host != null) {
                    ((SharedViewModelImpl) controller.screenNavigator.owner).post(ref -> {
                        Activity activity = ref.get();
                        if (activity != null) {
                            host.startAppWidgetConfigureActivityForResult(activity, appWidgetId, 0, REQUEST_RECONFIGURE_WIDGET, null);
                        }
                        return Unit.INSTANCE;
                    });
                }
                return Unit.INSTANCE;
            default:
                // Add to category (0), pin and add to favorites (1) and add widget (4): what they
                // reach (a category store, the shortcut pinner, the widget picker) stands nowhere.
                throw new IllegalStateException("No details item action of kind " + this.kind);
        }
    }
}
