package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * The invite programme's promotion tip on the home screen (LauncherEvent.INVITE_PROMOTION), a Koin
 * singleton of the invite module (DialogActionDispatcher 14). AppInitializer registers it with the
 * tip registry at start and PromotionInviter posts it there (bus, the same registry); its work
 * runs in scope. Running it (performing the card) hides the card until the promotion is posted
 * again.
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

    /** Runs the promotion (the card's perform, ActionDispatcher4Orphans 5): dismisses its card, as PRO_PROMOTION's does. */
    public void invoke() {
        this.bus.dismiss(LauncherEvent.INVITE_PROMOTION);
    }
}
