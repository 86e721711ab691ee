package app.launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * The config the app's module resolves as ShortcutAction2: collects the registrations its start-up
 * definition (ServiceFactory3 case 6) appends.
 */
public final class ShortcutConfig implements ShortcutAction2 {
    public final List<ListenerRegistration> items = new ArrayList<>();
}
