/*
 * Tracks which launcher onboarding tips are already done as a 64-bit mask kept in
 * SharedPreferences, and decides which tip cards to show and how to build them. Each tip is one
 * bit, and flagEntries pairs each bit with a LauncherEvent so that flagForBit and shouldShowTip
 * can translate in both directions. The constructor loads the mask, works out which bits matter
 * for this device and remote configuration, and dispatches those events if any is still undone. It
 * then subscribes to settings and remote-config changes. setFlag updates the mask in memory and
 * storage and re-dispatches the matching event, while buildTip turns an event into a card with its
 * positive and negative actions.
 */
package app.launcher;

import common.DialogUtils;
import android.content.SharedPreferences;
import android.os.Build;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.java.KoinJavaComponent;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Passes itself to the dispatcher with every dispatched event and registers itself as a listener
 * on the appearance settings and the remote config store.
 */
public final class OnboardingManager implements BatchNotificationProvider, BreakerLifecycle, CacheResettable, KoinComponent, ForecastCache {
    public final LowMemoryCheck settings;
    public final RemoteConfigStore preferenceStore;
    public final SharedPreferences preferences;
    public final ColorSettings billing;
    public final BreakerNotifier onboardingDispatcher;
    public final BreakerHost tracker;
    public final ApiClient2 featureGate;
    public final Defaults eventSource;
    public final ActivityHost cardFactory;
    /**
     * Pairs of (single bit, LauncherEvent); both lookups scan it linearly and take the first
     * match, so entry order does not affect results as long as bits and events are unique.
     */
    public final List flagEntries;
    /**
     * Bitmask of tips marked done; the same value is written under the ONBOARDING_FLAGS key
     * whenever setFlag changes it.
     */
    public long onboardingFlags;

    public OnboardingManager(LowMemoryCheck settings, RemoteConfigStore libVariantEntryPoint, SharedPreferences prefs, ColorSettings externalUpdateVariant, BreakerNotifier onboardingDispatcher, BreakerHost nav, ApiClient2 rcProvider, Defaults appForegroundNotifier, ActivityHost cardPresenterFactory) {
        this.settings = settings;
        this.preferenceStore = libVariantEntryPoint;
        this.preferences = prefs;
        this.billing = externalUpdateVariant;
        this.onboardingDispatcher = onboardingDispatcher;
        this.tracker = nav;
        this.featureGate = rcProvider;
        this.eventSource = appForegroundNotifier;
        this.cardFactory = cardPresenterFactory;
        // The default applies only when nothing is stored yet under this key.
        long storedFlags = prefs.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 1550265L);
        this.onboardingFlags = storedFlags;

        kotlin.Pair[] actionMapEntries = new kotlin.Pair[]{
            new kotlin.Pair(1L, LauncherEvent.PRO_ONBOARDING_CALENDAR),
            new kotlin.Pair(4L, LauncherEvent.PRO_PROMOTION),
            new kotlin.Pair(8L, LauncherEvent.HIDE_APPS_ONBOARDING),
            new kotlin.Pair(16L, LauncherEvent.NOTIFICATION_ONBOARDING),
            new kotlin.Pair(32L, LauncherEvent.LEFT_ALPHABET_ONBOARDING),
            new kotlin.Pair(1048576L, LauncherEvent.RIGHT_ALPHABET_ONBOARDING),
            new kotlin.Pair(64L, LauncherEvent.ONBOARDING_BUNDLE),
            new kotlin.Pair(128L, LauncherEvent.SEARCH_GESTURE_CHANGED),
            new kotlin.Pair(256L, LauncherEvent.FAMILIARIZE_ONBOARDING),
            new kotlin.Pair(512L, LauncherEvent.SETTINGS_ONBOARDING),
            new kotlin.Pair(1024L, LauncherEvent.PRO_ONBOARDING_WEATHER),
            new kotlin.Pair(2048L, LauncherEvent.WELLBEING_ANALYTICS_OPT_IN),
            new kotlin.Pair(4096L, LauncherEvent.XIAOMI_FULL_SCREEN_GESTURES_MIUI_12),
            new kotlin.Pair(8192L, LauncherEvent.PRO_ONBOARDING_ENABLE_MEDIA_SECTION),
            new kotlin.Pair(16384L, LauncherEvent.PRO_ONBOARDING_BUNDLE),
            new kotlin.Pair(32768L, LauncherEvent.PRO_ONBOARDING_ICON_ASSISTANT),
            new kotlin.Pair(65536L, LauncherEvent.PRO_ONBOARDING_LINK_EMAIL),
            new kotlin.Pair(262144L, LauncherEvent.PRO_ONBOARDING_THEMES),
            new kotlin.Pair(524288L, LauncherEvent.FREE_ONBOARDING_THEMES),
            new kotlin.Pair(131072L, LauncherEvent.INVITE_ACCEPTED),
        };
        this.flagEntries = kotlin.collections.ArraysKt.toList(actionMapEntries);

        // flags is the set of bits relevant on this run, starting from one of two base masks
        // depending on whether the appearance setting is enabled.
        long flags = 1707000L;
        if (((SettingsHolder) externalUpdateVariant).getAppearance().enabled) {
            flags = 1568761L;
        }
        // The wellbeing bit is kept only when the remote value is exactly true; a null or false
        // value drops it.
        if ((flags & 2048L) == 2048L && !Intrinsics.areEqual(libVariantEntryPoint.getBoolean("allow_wellbeing_opt_in_prompt"), true)) {
            flags &= ~2048L;
        }
        
        Boolean linkEmailTip = libVariantEntryPoint.getBoolean("show_link_email_tip");
        // A missing remote value counts as false, so the link-email bit is dropped.
        Boolean bool = linkEmailTip != null ? linkEmailTip : Boolean.FALSE;
        if ((flags & 65536L) == 65536L && !bool.booleanValue()) {
            flags &= ~65536L;
        }

        LowMemoryCheck.Companion.getClass();
        if (DeviceCheck.isManufacturer("xiaomi") && FeatureFlags.xiaomiGestures) {
            // Example: an incremental string such as "V12.5" gives substring(1, 3) = "12", and 12
            // >= 12 sets the 4096 bit. Strings without a leading 'V', without a '.', or with a
            // non-numeric part between them leave flags unchanged.
            String release = Build.VERSION.INCREMENTAL;
            if (StringsKt.startsWith(release, 'V', false)) {
                int index = StringsKt.indexOf(release, '.', 0, false);
                if (index >= 0) {
                    Integer major = StringsKt.toIntOrNull(release.substring(1, index));
                    if (major != null && major.intValue() >= 12) {
                        flags |= 4096L;
                    }
                }
            }
        }
        // Dispatching happens only when at least one relevant bit is not yet stored as done. Once
        // that is true, every relevant bit is dispatched, including the ones already done.
        if ((storedFlags & flags) != flags) {
            for (int i = 0; i < 64; i++) {
                long bit = 1L << i;
                // Stops once the bit exceeds every set bit. For example, flags = 20 (4 | 16)
                // checks bits 1 through 16 and stops at 32. A negative flags value (bit 63 set)
                // never breaks early and scans all 64 bits.
                if (bit > flags && flags >= 0) break;
                if ((bit & flags) == bit) {
                    // Every bit in flags needs an entry in flagEntries; otherwise flagForBit
                    // throws SwitchCaseException, and nothing here catches it.
                    onboardingDispatcher.dispatch(flagForBit(bit), this);
                }
            }
        }

        // Listeners are registered only after flagEntries and onboardingFlags are set, because
        // callbacks such as onChanged reach setFlag, which reads both.
        externalUpdateVariant.addListener(this);
        libVariantEntryPoint.callbacks.add(this);

    }

    @Override
    public void onChanged(PrefsChangeEvent event) {
        // An enabled change marks the 524288 bit as done; a disabled change leaves the mask
        // untouched.
        if (event.enabled) {
            setFlag(true, 524288L);
        }
        // Registers the same mask that shouldShowFlag gates on the appearance setting; this runs
        // on every change event, not only enabled ones.
        ActionRegistry.register(0x5e401L, new SettingsActionCallback(this, 0));
    }

    public final boolean setFlag(boolean done, long flag) {
        // Parsed as ((flag & mask) == flag) == done, so it returns false when every bit of flag
        // already matches the requested state. Example: mask = 4 and setFlag(true, 16) gives (16 &
        // 4) = 0, which is not 16, so the test is false, differs from done, and the method
        // continues to set mask = 20.
        if ((flag & this.onboardingFlags) == flag == done) {
            return false;
        }
        long current = this.onboardingFlags;
        // Sets or clears every bit of flag, so a multi-bit flag is applied as a whole.
        this.onboardingFlags = done ? current | flag : current & (~flag);
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putLong("dralalio.launcher.key.ONBOARDING_FLAGS", this.onboardingFlags);
        // apply() stores asynchronously; the in-memory field already holds the new value before
        // storage catches up.
        edit.apply();
        try {
            // A multi-bit or unmapped flag makes flagForBit throw; catching it keeps the stored
            // change in place and still returns true.
            this.onboardingDispatcher.dispatch(flagForBit(flag), this);
        } catch (SwitchCaseException e) {
            // the flag has no card to refresh
        }
        return true;
    }

    @Override
    public final AlertDialogHandle buildTip(LauncherEvent action, AlertContext context) {
        AlertDialogHandle build;
        RemoteConfigStore store = this.preferenceStore;
        // Dispatches on the enum's declaration position, so reordering or inserting LauncherEvent
        // constants shifts which card each case builds.
        switch (action.ordinal()) {
            case 16:
                // Each case builds one card from a message, a button label, an icon, a positive
                // callback and a negative callback. Several cases switch to the v2 message and
                // label when the remote variant is enabled.
                return CardBuilder.build$default((CardBuilder) context.builder, context, RemoteVariants.isVariantEnabled(store) ? R.string.onboarding_bundle_v2 : R.string.onboarding_bundle, null, RemoteVariants.isVariantEnabled(store) ? R.string.onboarding_button_see_tips : R.string.button_show_me_how, R.drawable.ic_ip_act_light_bulb, new SettingsActionCallback(this, 16), new NegativeActionCallback(this, 6), 212);
            case 17:
                return CardBuilder.build$default((CardBuilder) context.builder, context, R.string.right_alphabet_onboarding_message, null, R.string.button_show_me_how, R.drawable.ic_ip_act_gesture_tap, new SettingsActionCallback(this, 15), new NegativeActionCallback(this, 5), 212);
            case 18:
                return CardBuilder.build$default((CardBuilder) context.builder, context, R.string.left_alphabet_onboarding_message, null, RemoteVariants.isVariantEnabled(store) ? R.string.button_got_it : R.string.button_okay, R.drawable.ic_ip_act_arrow_back, new SettingsActionCallback(this, 14), new NegativeActionCallback(this, 4), 212);
            case 19:
                return CardBuilder.build$default((CardBuilder) context.builder, context, RemoteVariants.isVariantEnabled(store) ? R.string.settings_onboarding_message_v2 : R.string.settings_onboarding_message, null, RemoteVariants.isVariantEnabled(store) ? R.string.button_got_it : R.string.button_great, R.drawable.ic_ip_act_settings, new SettingsActionCallback(this, 20), new NegativeActionCallback(this, 12), 212);
            case 20:
                return CardBuilder.build$default((CardBuilder) context.builder, context, RemoteVariants.isVariantEnabled(store) ? R.string.notification_onboarding_title_v2 : R.string.notification_onboarding_title, null, R.string.button_enable, R.drawable.ic_ip_act_message, new SettingsActionCallback(this, 8), new ComponentFactory(10, this), 212);
            case 21:
                return CardBuilder.build$default((CardBuilder) context.builder, context, RemoteVariants.isVariantEnabled(store) ? R.string.hide_apps_optimize_app_list_message_v2 : R.string.hide_apps_optimize_app_list, null, RemoteVariants.isVariantEnabled(store) ? R.string.hide_apps_optimize_app_list_button_v2 : R.string.button_sure, R.drawable.ic_ip_act_clean_up, new SettingsActionCallback(this, 6), new ComponentFactory(4, this), 212);
            case 22:
                return CardBuilder.build$default((CardBuilder) context.builder, context, RemoteVariants.isVariantEnabled(store) ? R.string.familiarize_onboarding_message_v2 : R.string.familiarize_onboarding_message, null, RemoteVariants.isVariantEnabled(store) ? R.string.button_got_it : R.string.button_alright, R.drawable.ic_ip_act_trending_up, new SettingsActionCallback(this, 19), new NegativeActionCallback(this, 11), 212);
            case 23:
                return CardBuilder.build$default((CardBuilder) context.builder, context, R.string.pref_search_gesture_change_message, null, R.string.button_great, R.drawable.ic_ip_act_gesture_swipe_up, new SettingsActionCallback(this, 12), new NegativeActionCallback(this, 8), 212);
            case 24:
            case 26:
            case 30:
            case 31:
            case 33:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            // Events with no card, including those listed, raise SwitchCaseException carrying the
            // event.
            default:
                throw new SwitchCaseException(action);
            case 25:
                return CardBuilder.build$default((CardBuilder) context.builder, context, R.string.dialog_xiaomi_gesture_navigation_summary, null, R.string.button_more, R.drawable.ic_ip_act_gesture_swipe_up, new SettingsActionCallback(this, 21), new NegativeActionCallback(this, 13), 212);
            case 27:
                return CardBuilder.build$default((CardBuilder) context.builder, context, RemoteVariants.isVariantEnabled(store) ? R.string.pro_bundle_weather_tip_message_v2 : R.string.weather_enable_prompt, null, RemoteVariants.isVariantEnabled(store) ? R.string.button_learn_more : R.string.button_show_me_how, R.drawable.ic_ip_act_sun, new SettingsActionCallback(this, 2), new ComponentFactory(5, this), 212);
            case 28:
                return CardBuilder.build$default((CardBuilder) context.builder, context, RemoteVariants.isVariantEnabled(store) ? R.string.pro_bundle_agenda_tip_message_v2 : R.string.pref_calendar_home_events_explanation, null, RemoteVariants.isVariantEnabled(store) ? R.string.button_learn_more : R.string.button_more, R.drawable.ic_ip_act_event, new SettingsActionCallback(this, 1), new ComponentFactory(3, this), 212);
            case 29:
                return CardBuilder.build$default((CardBuilder) context.builder, context, R.string.wellbeing_research_opt_in, null, R.string.button_more, R.drawable.ic_ip_act_volunteer_activism, new SettingsActionCallback(this, 3), new ComponentFactory(6, this), 212);
            case 32:
                build = CardBuilder.build$default((CardBuilder) context.builder, context, RemoteVariants.isVariantEnabled(store) ? R.string.pro_bundle_music_apps_tip_message_v2 : R.string.music_apps_introduction, null, RemoteVariants.isVariantEnabled(store) ? R.string.button_learn_more : R.string.button_more, R.drawable.ic_ip_cat_music, new SettingsActionCallback(this, 4), new ComponentFactory(7, this), 212);
                return build;
            case 34:
                return CardBuilder.build$default((CardBuilder) context.builder, context, R.string.pro_bundle, null, RemoteVariants.isVariantEnabled(store) ? R.string.pro_bundle_button_v2 : R.string.button_show_me_how, R.drawable.ic_ip_act_niagara_pro, new SettingsActionCallback(this, 5), new NegativeActionCallback(this, 0), 212);
            case 35:
                return CardBuilder.build$default((CardBuilder) context.builder, context, R.string.icon_assistant_benefit, null, RemoteVariants.isVariantEnabled(store) ? R.string.button_learn_more : R.string.button_okay, R.drawable.ic_ip_act_pen_tool, new SettingsActionCallback(this, 7), new ComponentFactory(8, this), 212);
            case 36:
                return CardBuilder.build$default((CardBuilder) context.builder, context, R.string.account_add_email_dialog_title, null, R.string.button_learn_more, R.drawable.ic_ip_act_mail, new SettingsActionCallback(this, 9), new ComponentFactory(9, this), 212);
            case 37:
                return CardBuilder.build$default((CardBuilder) context.builder, context, R.string.theme_pro_tip_title, null, R.string.button_learn_more, R.drawable.ic_ip_act_wide_brush, new SettingsActionCallback(this, 13), new NegativeActionCallback(this, 3), 212);
            case 38:
                return CardBuilder.build$default((CardBuilder) context.builder, context, RemoteVariants.isVariantEnabled(store) ? R.string.theme_tip_title_v2 : R.string.theme_tip_title, null, RemoteVariants.isVariantEnabled(store) ? R.string.theme_tip_button_v2 : R.string.theme_tip_button, R.drawable.ic_ip_act_wide_brush, new SettingsActionCallback(this, 11), new NegativeActionCallback(this, 2), 212);
            case 45:
                return CardBuilder.build$default((CardBuilder) context.builder, context, R.string.invite_gift_dialog_title, null, R.string.redeem_invite_title, R.drawable.ic_ip_act_ic_fluent_gift, new SettingsActionCallback(this, 10), new NegativeActionCallback(this, 1), 212);
        }
    }

    @Override
    public boolean shouldShowTip(LauncherEvent event) {
        // Finds the first pair whose event is the same instance as the argument; null marks no
        // match.
        Object obj;
        Iterator it = this.flagEntries.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((kotlin.Pair) obj).getSecond() == event) {
                break;
            }
        }
        kotlin.Pair holder = (kotlin.Pair) obj;
        if (holder != null) {
            // The answer comes entirely from the event's bit, so a tip shows only if
            // shouldShowFlag allows that bit.
            return shouldShowFlag(((Number) holder.getFirst()).longValue());
        }
        // Events absent from flagEntries are an error, not a "don't show".
        throw new SwitchCaseException(event);
    }

    @Override
    public Koin getKoin() {
        return KoinJavaComponent.getKoin();
    }

    /**
     * Matches only exact single-bit keys, so a combined value such as 20 finds no pair and throws
     * with the text "20".
     */
    public final LauncherEvent flagForBit(long flag) {
        Object obj;
        Iterator it = this.flagEntries.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((Number) ((kotlin.Pair) obj).getFirst()).longValue() == flag) {
                break;
            }
        }
        kotlin.Pair holder = (kotlin.Pair) obj;
        LauncherEvent event = holder != null ? (LauncherEvent) holder.getSecond() : null;
        if (event != null) {
            return event;
        }
        throw new SwitchCaseException(String.valueOf(flag));
    }

    @Override
    public final void refresh() {
        // The wellbeing tip is always re-dispatched, while the link-email tip is re-dispatched
        // only when its remote value is true (null counts as false). The receiver can then recheck
        // visibility against the current remote config.
        this.onboardingDispatcher.dispatch(flagForBit(2048L), this);
        Boolean linkEmailTip = this.preferenceStore.getBoolean("show_link_email_tip");
        if ((linkEmailTip != null ? linkEmailTip.booleanValue() : false)) {
            this.onboardingDispatcher.dispatch(flagForBit(65536L), this);
        }
    }

    /** True once every bit of flag is marked done. */
    public final boolean hasFlag(long flag) {
        return (this.onboardingFlags & flag) == flag;
    }

    /**
     * Returns false for done bits, then applies per-tip conditions; every bit without a special
     * rule shows.
     */
    public final boolean shouldShowFlag(long view) {
        // Also covers view = 0, since (mask & 0) == 0, so an empty flag never shows.
        if ((this.onboardingFlags & view) == view) return false;
        // Any view whose bits all lie inside this mask depends only on the appearance setting;
        // because this check comes first, such a view never reaches the checks below.
        if ((0x5e401L & view) == view) {
            return ((SettingsHolder) this.billing).getAppearance().enabled;
        }
        // The 16 bit shows only while settings.useAnimations is true.
        if (view == 16L) {
            return this.settings.useAnimations;
        }
        // Mirrors the constructor rule: the wellbeing bit shows only when the remote value is
        // exactly true.
        if (view == 2048L) {
            return Intrinsics.areEqual(this.preferenceStore.getBoolean("allow_wellbeing_opt_in_prompt"), true);
        }
        return true;
    }
}
