package app.launcher;

import kotlinx.coroutines.CoroutineScope;

import dralalio.launcher.R;

/**
 * The invite programme's promotion tip on the home screen (LauncherEvent.INVITE_PROMOTION), a Koin
 * singleton of the invite module (DialogActionDispatcher 14). AppInitializer registers it with the
 * tip registry at start and PromotionInviter posts it there (bus, the same registry) when the
 * invite experiment takes the user in ({@link InvitePromoController}'s listeners); its work runs
 * in scope. Its card shows while the user is in the invite group; running it (performing the card)
 * hides the card for good (bit 2 of the stored flags), and its button shows the invite dialog
 * (InvitePromotionTask).
 */
public final class InvitePromotion implements BatchNotificationProvider, InvitePromotionListener {
    public final CacheStore registry;
    public final CacheStore bus;
    public final CoroutineScope scope;
    public final InvitePromoController experiment;

    public InvitePromotion(CacheStore registry, CoroutineScope scope, InvitePromoController experiment) {
        this.registry = registry;
        this.bus = registry;
        this.scope = scope;
        this.experiment = experiment;
        experiment.listenerRegistry.register(this);
    }

    /** Runs the promotion (the card's perform, ActionDispatcher4 5): dismisses its card, as PRO_PROMOTION's does. */
    public void invoke() {
        // Kept in the experiment flags (bit 2, which the card's rule reads), so it stays away after a restart too.
        this.experiment.experimentFlagsPref.setValue(this.experiment.getExperimentFlags() | 2);
        this.bus.dismiss(LauncherEvent.INVITE_PROMOTION);
    }

    @Override
    public void onInvitePromotionChanged() {
        new PromotionInviter(this).promoteToInvite();
    }

    @Override
    public boolean shouldShowTip(LauncherEvent event) {
        // The stored experiment flags say both whether the user is in the invite group and the pro bit.
        return InvitePromoController.isInviteEnabled(this.experiment, false, false, 3);
    }

    @Override
    public AlertDialogHandle buildTip(LauncherEvent event, AlertContext context) {
        return CardBuilder.build((CardBuilder) context.builder, context, R.string.invite_experiment_invite_a_friend, null,
                R.string.button_invite, R.drawable.ic_ip_act_ic_fluent_gift, new ActionDispatcher4(5, this),
                new ActionDispatcher8(16, this), 0);
    }
}
