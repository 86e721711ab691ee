package app.launcher;

/**
 * Built only by the app's Koin definitions (ServiceFactory3 case 13), which resolve nothing for it.
 */
public final class CacheHolder {
}
