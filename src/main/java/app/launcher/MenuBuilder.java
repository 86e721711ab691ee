package app.launcher;

import android.content.Context;

/**
 * Built only by the app's Koin definitions (ServiceFactory3 case 2): keeps the dependencies they
 * resolve for it; nothing calls into it. (The menus the views build are AndroidX's MenuBuilder,
 * which their files import by name.) It is the SettingsStore ActionRouter 14 binds it as, which
 * UsageBreakerNotifier, PurchaseScope, CoroutineScopeHolder and DependencyBundle are handed, and the
 * LayoutAction the icon loaders, the theme and look screens, the gesture handler and the deep search
 * engines are handed: the icon layout service, built on the icon size (AppAction) and the theme
 * (Navigator).
 */
public final class MenuBuilder extends SettingsStore implements LayoutAction {
    public final Context context;
    public final SettingsMarker settingsMarker;
    public final AppAction appAction;
    public final Marker6 marker6;
    public final EventDispatcher eventDispatcher;
    public final ContactAction contactAction;
    public final Navigator navigator;

    public MenuBuilder(Context context, SettingsMarker settingsMarker, AppAction appAction, Marker6 marker6, EventDispatcher eventDispatcher, ContactAction contactAction, Navigator navigator) {
        this.context = context;
        this.settingsMarker = settingsMarker;
        this.appAction = appAction;
        this.marker6 = marker6;
        this.eventDispatcher = eventDispatcher;
        this.contactAction = contactAction;
        this.navigator = navigator;
    }
}
