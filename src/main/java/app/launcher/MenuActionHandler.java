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
 */
public final class MenuActionHandler implements Function1 {
    public final int action;
    public final MenuBuilder host;

    public MenuActionHandler(MenuBuilder menuHost, int i) {
        action = i;
        host = menuHost;
    }

    @Override
    public final Object invoke(Object obj) {
        View it = (View) obj;
        MenuBuilder menuHost;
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
                LaunchDefaults.launch$default(menuHost.scope, null, null, new OnboardingCoroutineOrphans(menuHost, null, 13), 3, null);
                break;
            case 2:
                ((ProPresenter) host.presenter).openProScreen(it, 4);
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
