/*
 * Runs one settings-switch action, picked by variant, against target: calendar events (0), hybrid
 * custom-font mode (2), the private-space preference (3), the promotion (4), or weather for any
 * other number. invokeSuspend does the work here. The three-argument invoke does not run this
 * object's body; it builds a SuspendTask with the matching number (the default branch passes 6)
 * and calls that task's invokeSuspend with Unit, returning Unit whatever that gives back. Variants
 * 0 and 4 hand on the flag stored at construction, while 2, 3 and the default take the second
 * argument as a Boolean.
 */
package app.launcher;

import android.content.SharedPreferences;
import dralalio.launcher.text.FontManager;
import dralalio.launcher.text.FontSettings;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;

/**
 * SuspendTask's settings-switch variants (the three-argument form) that no caller constructs, moved
 * word for word; stays pending (variant 1, the floating button icon switch, stands in ReceiverAction; variant 5 in SettingsTask). One class serves seven settings actions; variant picks both the cast applied to target and the
 * preference written, so the two constructors' callers must agree on which type goes with which
 * number.
 */
public final class SuspendTaskOrphans extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function3 {

    // Selects which captured target and action this task runs.
    public final int variant;
    public final Object target;
    /**
     * Stays false when the three-argument constructor is used. Variants 0 and 4 treat it as a
     * condition; the others write it as the new preference value.
     */
    public boolean flag;

    public SuspendTaskOrphans(Object obj, Continuation continuation, int i) {
        super(3, continuation);
        this.variant = i;
        this.target = obj;
    }

    public SuspendTaskOrphans(boolean z, Object obj, Continuation continuation, int i) {
        super(3, continuation);
        this.variant = i;
        this.flag = z;
        this.target = obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        int i2 = 1;
        Object obj2 = Unit.INSTANCE;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                ResultKt.throwOnFailure(obj);
                CalendarEventsSettings calendarSettings = (CalendarEventsSettings) obj3;
                // Only a true flag switches calendar events off. The onboarding bit below is set
                // either way.
                if (this.flag) {
                    CoreUtils.putBooleanPref(calendarSettings.preferences, "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false);
                }
                ((OnboardingManager) calendarSettings.manager).setFlag(true, 1L);
                return obj2;
            case 2:
                boolean z2 = this.flag;
                ResultKt.throwOnFailure(obj);
                // The preference is written and applied before reload, so the reload sees the new
                // hybrid-mode value.
                FontManager fontManager = (FontManager) ((FontSettings) obj3).fontManager;
                SharedPreferences.Editor editor2 = fontManager.preferences.edit();
                editor2.putBoolean("dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE", z2);
                editor2.apply();
                fontManager.reload();
                return obj2;
            case 3:
                boolean z3 = this.flag;
                ResultKt.throwOnFailure(obj);
                PrivateSpaceSettings privateSpaceSettings = (PrivateSpaceSettings) obj3;
                UsageSource usageSource = PrivateSpaceSettings.delegatedProperties[0];
                privateSpaceSettings.preference
                        .setValue(z3);
                return obj2;
            case 4:
                PromotionSettings promotionSettings = (PromotionSettings) obj3;
                ResultKt.throwOnFailure(obj);
                // A true flag goes through dismiss(true). A false one only marks the promotion as
                // dismissed, without calling dismiss.
                if (this.flag) {
                    promotionSettings.dismiss(true);
                    return obj2;
                }
                PreferenceProperty dismissedProperty = promotionSettings.promotionDismissed;
                UsageSource usageSource2 = PromotionSettings.delegatedProperties[0];
                dismissedProperty.setValue(Boolean.TRUE);
                return obj2;
            default:
                boolean z5 = this.flag;
                ResultKt.throwOnFailure(obj);
                WeatherLocationRepository weatherLocationRepository = (WeatherLocationRepository) obj3;
                CoreUtils.putBooleanPref(weatherLocationRepository.preferences, "dralalio.launcher.key.WEATHER_ENABLED", z5);
                // Turning weather off only stores false. Turning it on also sets onboarding bit
                // 1024 and requests a refresh.
                if (z5) {
                    ((OnboardingManager) weatherLocationRepository.manager).setFlag(true, 1024L);
                    weatherLocationRepository.requestRefresh();
                    Entry entry = ((AppCompatHost) weatherLocationRepository.uiRunner).currentEntry();
                    // Points the current entry's successor two steps ahead, skipping the entry
                    // right after it. For example, with A current, A.next() giving B and B.next()
                    // giving C, A.successor becomes C. If there is no current entry or no B,
                    // nothing changes.
                    if (entry != null) {
                        Entry following = entry.next();
                        if (following != null) {
                            entry.successor = following.next();
                        }
                    }
                }
                return obj2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each branch builds a fresh SuspendTask and runs it straight to completion with Unit. The
        // coroutine machinery does not dispatch it, so the settings write happens before invoke
        // returns.
        switch (variant) {
            case 0: {
                Continuation continuation = (Continuation) obj3;
                SuspendTask task = new SuspendTask(flag, (CalendarEventsSettings) target, continuation, 0);
                Unit result = Unit.INSTANCE;
                task.invokeSuspend(result);
                return result;
            }
            case 2: {
                boolean value = (Boolean) obj2;
                Continuation continuation = (Continuation) obj3;
                SuspendTask task = new SuspendTask((FontSettings) target, continuation, 2);
                task.flag = value;
                Unit result = Unit.INSTANCE;
                task.invokeSuspend(result);
                return result;
            }
            case 3: {
                boolean value = (Boolean) obj2;
                Continuation continuation = (Continuation) obj3;
                SuspendTask task = new SuspendTask((PrivateSpaceSettings) target, continuation, 3);
                task.flag = value;
                Unit result = Unit.INSTANCE;
                task.invokeSuspend(result);
                return result;
            }
            case 4: {
                Continuation continuation = (Continuation) obj3;
                SuspendTask task = new SuspendTask(flag, (PromotionSettings) target, continuation, 4);
                Unit result = Unit.INSTANCE;
                task.invokeSuspend(result);
                return result;
            }
            default: {
                boolean value = (Boolean) obj2;
                Continuation continuation = (Continuation) obj3;
                // The default branch passes 6, not this object's variant. Any variant outside 0,
                // 2, 3 and 4 therefore runs SuspendTask's variant 6 with target cast to
                // WeatherLocationRepository.
                SuspendTask task = new SuspendTask((WeatherLocationRepository) target, continuation, 6);
                task.flag = value;
                Unit result = Unit.INSTANCE;
                task.invokeSuspend(result);
                return result;
            }
        }
    }
}
