package app.launcher;

/**
 * Built only by the app's Koin definitions (ComponentFactory2 case 25, ServiceFactory2 case 8),
 * which resolve nothing for it. Its companion is the one shared instance.
 */
public final class EmptyProvider {
    public static final EmptyProvider Companion = new EmptyProvider();
}
