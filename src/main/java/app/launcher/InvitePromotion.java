package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * The invite programme's promotion tip on the home screen (LauncherEvent.INVITE_PROMOTION), a Koin
 * singleton of the invite module (DialogActionDispatcher 14). AppInitializer registers it with the
 * tip registry at start and PromotionInviter posts it there (bus, the same registry); its work
 * runs in scope. What running the promotion does is not in these sources: invoke throws, naming
 * itself.
 */
public final class InvitePromotion {
    public final CacheStore registry;
    public final CacheStore bus;
    public final CoroutineScope scope;

    public InvitePromotion(CacheStore registry, CoroutineScope scope) {
        this.registry = registry;
        this.bus = registry;
        this.scope = scope;
    }

    /** Runs the promotion (the tip's action, ActionDispatcher4Orphans 5). */
    public void invoke() {
        throw new UnsupportedOperationException("InvitePromotion.invoke: the invite promotion's action is not in these sources");
    }
}
