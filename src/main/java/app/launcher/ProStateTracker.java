/*
 * Tracks whether the user has, had or never had a pro purchase, both as an analytics event and as
 * a string kept in SharedPreferences. The constructor registers the tracker as a purchases
 * listener, so updateProState receives the purchase collection. From it a state string is derived,
 * and a ProState event is logged and the string stored only when it differs from the stored one.
 * When analytics is not allowed, the stored value is cleared instead.
 */
package app.launcher;

import android.content.SharedPreferences;

import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class ProStateTracker implements PurchasesListener {
    /**
     * Single-entry array holding the property reference for the stored pro-user value.
     */
    public static final KProperty[] delegates;
    public final Analytics proStateSource;
    public final PreferenceProperty proUserProperty;

    static {
        MutablePropertyReference1Impl mutablePropertyRef = new MutablePropertyReference1Impl(ProStateTracker.class, "locallyStoredProUserProperty", "getLocallyStoredProUserProperty()Ljava/lang/String;", 0);
        Reflection.mutableProperty1(mutablePropertyRef);
        delegates = new KProperty[]{mutablePropertyRef};
    }

    public ProStateTracker(LauncherRepository launcherRepository, SharedPreferences sharedPreferences, Analytics appListRepository) {
        this.proStateSource = appListRepository;
        // Keeps the last reported pro state string under this preferences key.
        this.proUserProperty = new PreferenceProperty(sharedPreferences, "dralalio.launcher.key.PRO_USER_PROPERTY", null, 3);
        ((LauncherRepositoryImpl) launcherRepository).purchasesListeners.register(this);
    }

    @Override
    public final void updateProState(Collection collection) {
        // The cast needs the injected Analytics to be a FirebaseAnalyticsTracker, otherwise it
        // throws ClassCastException.
        FirebaseAnalyticsTracker repository = (FirebaseAnalyticsTracker) this.proStateSource;
        boolean analyticsAllowed = repository.isAnalyticsAllowed();
        KProperty[] usageSourceArr = delegates;
        PreferenceProperty property = this.proUserProperty;
        if (analyticsAllowed) {
            String str;
            // No purchases at all, at least one active purchase, or only inactive ones
            l1: {
                str = "NeverHadPro";
                if (!collection.isEmpty()) {
                    if (!collection.isEmpty()) {
                        Iterator it = collection.iterator();
                        while (it.hasNext()) {
                            // Example: [inactive, active] stops at the active record with HasPro,
                            // [inactive] falls through to CanceledPro, and an empty collection
                            // keeps NeverHadPro.
                            if (((PurchaseRecord) it.next()).isActive()) {
                                str = "HasPro";
                                break l1;
                            }
                        }
                    }
                    str = "CanceledPro";
                }
            }
            KProperty usageSource = usageSourceArr[0];
            // Comparing with the stored string stops the same state being logged twice in a row; a
            // null stored value never equals a state, so the first update always logs.
            if (!Intrinsics.areEqual((String) property.getValue(), str)) {
                repository.logEvent("ProState", str);
                KProperty usageSource2 = usageSourceArr[0];
                property.setValue(str);
                return;
            }
            return;
        }
        KProperty usageSource3 = usageSourceArr[0];
        // Forgetting the stored state means that once analytics is allowed again the current state
        // is logged afresh.
        if (((String) property.getValue()) != null) {
            KProperty usageSource4 = usageSourceArr[0];
            property.setValue(null);
        }
    }
}
