package app.launcher;

/**
 * The push-token manager the app's module builds (ProviderFactory3 case 26) and binds as HomeAction,
 * so it is created at start; the module registers it as a listener of the account manager. No
 * caller calls a member on it.
 */
public final class FirebaseTokenManagerImpl implements HomeAction {
}
