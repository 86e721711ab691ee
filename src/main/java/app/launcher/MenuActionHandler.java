package app.launcher;

import androidx.appcompat.view.menu.MenuBuilder;

import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

/**
 * Click handler that runs one menu command chosen by action. Values 0 to 2 are explicit cases and
 * any other value opens an event template.
 * Case 1's row (show appointments) shows only while the calendar permission is missing: it asks
 * for it (CalendarAccessRequest, for the first commit's case in MenuActionHandlerOrphans).
 */
public final class MenuActionHandler implements Function1 {
    public final int action;
    public final launcher.CalendarDialogAdapter host;

    public MenuActionHandler(launcher.CalendarDialogAdapter menuHost, int i) {
        action = i;
        host = menuHost;
    }

    @Override
    public final Object invoke(Object obj) {
        View it = (View) obj;
        launcher.CalendarDialogAdapter menuHost;
        Intent intent;
        switch (action) {
            case 0:
                // Opens the calendar's new-event screen. If no activity can handle it, an error is
                // shown instead.
                intent = new Intent("android.intent.action.INSERT");
                intent.setData(CalendarContract.Events.CONTENT_URI);
                menuHost = host;
                AndroidCompat.startActivityOrShowError(intent, menuHost.wrapper, it);
                menuHost.closeMenu();
                break;
            case 1:
                menuHost = host;
                // Launches a coroutine in the host's scope and leaves the menu open.
                LaunchDefaults.launch$default(menuHost.scope, null, null, new CalendarAccessRequest(menuHost.permissionHolder, () -> {
                    if (host.dialog != null) host.dialog.perform();
                }), 3, null);
                break;
            case 2:
                // The first commit passes 4, FEATURE_PREVIEW's place among the sources counted from 1 (as its themes' 6, THEMES).
                ((ProPresenter) host.promoStatus).openProScreen(it, ProOpenSource.FEATURE_PREVIEW);
                break;
            default:
                intent = IntentFactory.create(EventTemplate.Companion);
                menuHost = host;
                AndroidCompat.startActivityOrShowError(intent, menuHost.wrapper, it);
                menuHost.closeMenu();
                break;
        }
        return Unit.INSTANCE;
    }
}
