/*
 * Runs one of several actions for an app item when invoked with a view, and the action code fixed
 * at construction picks which one. Depending on the code it shows a dialog for the item, shows a
 * breaker step, opens the pro screen or queues the item with a usage-breaker fragment, or opens
 * the item's package. It always returns Unit.
 */
package app.launcher;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionDispatcher9 implements Function2 {
    public final int action;
    public final AppItem item;
    public final ActionOwner owner;

    public ActionDispatcher9(ActionOwner actionOwner, AppItem appItem, int i) {
        this.action = i;
        this.owner = actionOwner;
        this.item = appItem;
    }

    @Override // app.launcher.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.action;
        Scope2 dispatch = (Scope2) obj;
        final ActionOwner actionOwner = this.owner;
        final AppItem appItem = this.item;
        View it = (View) obj2;
        switch (i) {
            case 0:
                DialogLauncher.showDialog(actionOwner.context, null, 0, new DialogAction(actionOwner, appItem, null, 0), 3);
                break;
            case 1:
                BreakerHost breakerHost = actionOwner.host;
                EventBus bus = actionOwner.bus;
                CoreUtils.showBreaker(breakerHost, new DialogStepRunner(19, appItem, bus));
                break;
            case 2:
                // When the stored prefs flag is off, the clicked view goes to the pro screen.
                // Otherwise the item is added to the feed, and a fragment built from the owner's
                // task is submitted.
                if (!((SettingsHolder) actionOwner.settings).getPrefs().enabled) {
                    ProPresenter pro = (ProPresenter) actionOwner.presenter;
                    pro.openProScreen(it, 1);
                } else {
                    FeedList feed = ((BatchStore) actionOwner.bus).feed;
                    // Throws NullPointerException when the feed is null, before anything is added.
                    feed.getClass();
                    feed.addItem(appItem);
                    PlaceButton placeButton = actionOwner.task;
                    UsageBreakerFragment fragment = new UsageBreakerFragment(false, placeButton.title, placeButton.message, placeButton.iconRes, placeButton.subtitle, placeButton.callback);
                    actionOwner.dialogRequests.submit(fragment);
                }
                break;
            case 3:
                ((LauncherAppsWrapper) actionOwner.loader).openPackage(appItem.itemInfo.packageName);
                break;
            // Any code other than 0 to 3 shows the same dialog as code 0, but with a DialogAction
            // mode of 2.
            default:
                DialogLauncher.showDialog(actionOwner.context, null, 0, new DialogAction(actionOwner, appItem, null, 2), 3);
                break;
        }
        return unit;
    }
}
