package app.launcher;

import android.app.Activity;

import common.DialogUtils;
import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import org.koin.java.KoinJavaComponent;

/**
 * The item actions of the details popup that AppDetailsActionHandler launches in the popup's scope;
 * kind picks the action: 0 add to category, 1 pin the shortcut and add it to favorites, 2 uninstall
 * the app (or take a pinned shortcut out of its feeds), 3 reconfigure the widget, 4 add a widget.
 * The launcher's categories (0) are its picked-app feeds a string names so: the music apps
 * (category_music_v2, the media section's apps) and the leisure apps (app_category_leisure, the
 * usage breaker's); picking them needs Pro, as the media switch and the leisure-app picker do.
 */
public final class ItemActionTask implements Function2 {
    /** The request code the widget's configure activity is started with; its result is not read. */
    public static final int REQUEST_RECONFIGURE_WIDGET = 12;
    /** The request code the system's widget picker is started with (kind 4). */
    public static final int REQUEST_PICK_WIDGET = 13;
    /** The request code a picked widget's configure activity is started with (WidgetHostManager.onPickResult). */
    public static final int REQUEST_CONFIGURE_WIDGET = 14;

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
            case 0:
                if (controller.colorSettings.currentState().isPro) {
                    BatchStore store = (BatchStore) controller.eventDaoProvider;
                    // Shown in the activity in front, whose theme the sheet's rows take.
                    controller.launchHost.breakerHost.runOnCodeExecution(dialog -> {
                        dialog.setTitle(controller.context.getText(R.string.app_options_add_to_category));
                        addCategoryRow(dialog, store.mediaItems, R.string.category_music_v2, item);
                        addCategoryRow(dialog, store.feed, R.string.app_category_leisure, item);
                        return Unit.INSTANCE;
                    });
                } else {
                    ((ProPresenter) controller.breakerStatus).openProScreen(null, ProOpenSource.DEFAULT);
                }
                controller.owner.onPopupHandled();
                return Unit.INSTANCE;
            case 1:
                // Pinned as the app-list row pins it (LauncherBackgroundTask 3), then a favorite.
                ((BatchStore) controller.eventDaoProvider).favorites.add(controller.getShortcutHelper().createShortcut(item, true, null));
                controller.owner.onPopupHandled();
                return Unit.INSTANCE;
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
            case 4:
                // A widget request for the home widget's stack (the builder holds its request params): the
                // system's widget picker binds the chosen widget to a new id, which joins the stack as a
                // pinned widget does, after the stack's question (WidgetPickHost), and the home rows are
                // built again; a cancelled pick or configuration frees the id.
                ((WidgetController) KoinJavaComponent.get(WidgetController.class)).requestAddWidget(((WidgetCreator) KoinJavaComponent.get(WidgetCreator.class)).widgetConfig, true);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No details item action of kind " + this.kind);
        }
    }

    /** A row of the category dialog (kind 0): a tap adds the item to the category's feed. */
    private static void addCategoryRow(DialogBuilder dialog, FeedList category, int titleRes, AppItem item) {
        Function2<Object, Object, Object> add = (shown, row) -> {
            category.add(item);
            return Unit.INSTANCE;
        };
        // Bits 4 and 8: no summary and no icon; 0x10: a plain (neutral) row.
        DialogUtils.showPositiveDialog(dialog, category, dialog.context.getText(titleRes), null, null, add, 0x1C);
    }
}
