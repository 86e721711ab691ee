/*
 * Keeps invite-promotion flags as an int bit set in shared preferences: bit 1 marks the user as
 * invited and bit 2 is read as the pro bit. The constructor registers the controller with the
 * remote config store's callbacks, so each refresh reruns updateInviteExperiment. That method
 * reads the remote experiment flag and checks the license. When the experiment is on and the user
 * is not pro, it sets bit 1 and stores the result. If this turns invite eligibility from false to
 * true, every registered InvitePromotionListener is notified. The fields listeners and
 * listenerRegistry are the same list.
 */
package app.launcher;

import android.content.SharedPreferences;

import java.util.ArrayList;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class InvitePromoController implements InvitePromotionSource, CacheResettable {
    public final SettingsHolder profileProvider;
    public final CallbackList listenerRegistry;
    public final RemoteConfigStore experimentProvider;
    public final CallbackList listeners;
    public final PreferenceProperty experimentFlagsPref;
    public static final KProperty[] PROPERTIES = {new MutablePropertyReference1Impl(InvitePromoController.class, "experimentFlags", "getExperimentFlags()I", 0)};

    public InvitePromoController(SharedPreferences prefs, RemoteConfigStore experimentProvider, SettingsHolder profileProvider) {
        this.experimentProvider = experimentProvider;
        this.profileProvider = profileProvider;
        // The flags default to 0 (no bits set) until something is written under this key.
        this.experimentFlagsPref = PreferenceDelegates.intPreference(prefs, "dralalio.launcher.key.INVEX_FLAGS", 0);
        final CallbackList listenerList = new CallbackList();
        this.listeners = listenerList;
        this.listenerRegistry = listenerList;
        // Registering here means refresh can be called as soon as the constructor returns.
        experimentProvider.callbacks.add(this);
    }

    // Default-argument bridge: each bit set in enforcedBy replaces that argument with the stored flag bit.
    public static boolean isInviteEnabled(InvitePromoController controller, boolean isInvited, boolean isPro, int enforcedBy) {
        // For example, with enforcedBy 2 and stored flags 3, isInvited is kept as passed and isPro
        // becomes true, so the result is false.
        if ((enforcedBy & 1) != 0) {
            isInvited = (controller.getExperimentFlags() & 1) == 1;
        }
        if ((enforcedBy & 2) != 0) {
            isPro = (controller.getExperimentFlags() & 2) == 2;
        }
        return isInvited && !isPro;
    }

    public final int getExperimentFlags() {
        KProperty kProperty = PROPERTIES[0];
        return ((Number) this.experimentFlagsPref.getValue()).intValue();
    }

    @Override
    public final void refresh() {
        updateInviteExperiment();
    }

    public final void updateInviteExperiment() {
        RemoteConfigStore config = this.experimentProvider;
        Boolean enableValue = config.getBoolean("invite_promotion_experiment");
        boolean enableExperiment = enableValue != null ? enableValue.booleanValue() : false;
        Boolean trackingValue = config.getBoolean("invite_promotion_experiment");
        boolean trackingPurchaseUser = trackingValue != null ? trackingValue.booleanValue() : false;
        if (!trackingPurchaseUser) {
            return;
        }
        // The event is logged for pro users even though they are never moved into the invite
        // group.
        boolean isPurchased = profileProvider.getLicense().isPro;
        if (isPurchased) {
            Analytics.logEvent("in_invite_group_despite_pro");
        }
        if (enableExperiment && !isPurchased) {
            boolean oldEnabled = (getExperimentFlags() & 1) == 1;
            // Bit 1 is OR-ed in, so any bit already set, including bit 2, is kept.
            int cur = getExperimentFlags() | 1;
            KProperty kProperty = PROPERTIES[0];
            Integer newFlags = cur;
            experimentFlagsPref.setValue(newFlags);
            // Notify only on a false-to-true change. From flags 0 the new flags are 1, so the old
            // result is false and the new one true, and listeners fire. From flags 2 the new flags
            // are 3, both results are false, and nothing fires.
            if (!oldEnabled && isInviteEnabled(this, oldEnabled, false, 2) != isInviteEnabled(this, true, false, 2)) {
                ArrayList items = listeners.items;
                int size = items.size();
                if (size != 0) {
                    // Listeners are called from the last one added to the first.
                    for (int index = size - 1; index >= 0; index--) {
                        ((InvitePromotionListener) items.get(index)).onInvitePromotionChanged();
                    }
                }
            }
        }
    }
}
