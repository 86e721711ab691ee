/*
 * Builds a fixed set of settings items in the constructor and appends each one to items. Each item
 * is an IdHolder made from a name, optional preference keys, an optional action function and a
 * ValueProvider callback. For each item, addItem reads flag bits to decide which of three
 * registrations the holder gets: a listener on the owner through DialogUtils, a SharedPreferences
 * change listener, and registration with the event DAO provider cast to BatchStore.
 */
package app.launcher;

import common.DialogUtils;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

/**
 * Registers the named settings items, each tied to preference keys and/or an
 * {@link Function1}, and keeps them in {@link #items}.
 */
public final class PreferenceItemList {

    /**
     * Of these fields, addItem reads only preferences, owner and eventDaoProvider.
     */
    public final SharedPreferences preferences;
    public final ColorSettings owner;
    public final EventDaoProvider eventDaoProvider;
    public final NetworkState stringResolver;
    public final AdapterState themeResolver;
    public final DeviceStateProvider iconResolver;
    public final PurchaseAction widgetResolver;

    /** All registered items. */
    public final ArrayList items = new ArrayList();

    public PreferenceItemList(SharedPreferences preferences, ColorSettings owner,
            EventDaoProvider eventDaoProvider, NetworkState stringResolver, AdapterState themeResolver,
            DeviceStateProvider iconResolver, PurchaseAction widgetResolver) {
        super();
        this.preferences = preferences;
        this.owner = owner;
        this.eventDaoProvider = eventDaoProvider;
        this.stringResolver = stringResolver;
        this.themeResolver = themeResolver;
        this.iconResolver = iconResolver;
        this.widgetResolver = widgetResolver;

        // Flags 8 leave bit 2 clear, so the holder is added to the owner. Its key list is
        // non-empty, so it also listens for preference changes. The action is already null.
        addItem(this,
                "NiagaraButton",
                Collections.singletonList("dralalio.launcher.key.GOOGLE_BUTTON"),
                null,
                new SettingCallback(this, 0),
                8);
        // Flags 10 are 8 and 2, so this item is not added to the owner. It still listens on its
        // key.
        addItem(this,
                "NotificationSummary",
                Collections.singletonList("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED"),
                null,
                new ItemCallback(6),
                10);
        addItem(this,
                "UsageBreaker",
                Collections.singletonList("dralalio.launcher.key.ENABLE_USAGE_BREAKER"),
                null,
                new SettingCallback(this, 10),
                8);
        addItem(this,
                "Weather",
                Collections.singletonList("dralalio.launcher.key.WEATHER_ENABLED"),
                null,
                new SettingCallback(this, 11),
                8);
        // Flags 6 are 4 and 2. The null key list becomes an empty list, so there is no preference
        // listener and no owner listener. The OpcodeFunction is kept and registered with
        // BatchStore.
        addItem(this,
                "CustomWidget",
                null,
                new OpcodeFunction(25),
                new SettingCallback(this, 1),
                6);
        // Flags 4 swap the null keys for an empty list but keep the owner listener, so this item
        // is registered with the owner and with BatchStore.
        addItem(this,
                "WidgetStack",
                null,
                new OpcodeFunction(26),
                new SettingCallback(this, 2),
                4);
        addItem(this,
                "NotificationPreviews",
                Collections.singletonList("dralalio.launcher.key.NOTIFICATION_DOTS"),
                null,
                new SettingCallback(this, 3),
                10);
        addItem(this,
                "HideStatusBar",
                Collections.singletonList("dralalio.launcher.key.HIDE_STATUS_BAR"),
                null,
                new SettingCallback(this, 4),
                8);
        addItem(this,
                "CustomClockFont",
                Collections.singletonList("dralalio.launcher.key.CLOCK_REMOTE_FONT_ID"),
                null,
                new SettingCallback(this, 5),
                8);
        addItem(this,
                "CustomFont",
                Collections.singletonList("dralalio.launcher.key.FONT_TYPE"),
                null,
                new SettingCallback(this, 6),
                8);
        addItem(this,
                "ShowBatteryPercentage",
                Collections.singletonList("dralalio.launcher.key.SHOW_BATTERY"),
                null,
                new SettingCallback(this, 7),
                8);
        addItem(this,
                "IconAssistant",
                Collections.singletonList("dralalio.launcher.key.ICON_ASSISTANT_ENABLED"),
                null,
                new SettingCallback(this, 8),
                8);
        addItem(this,
                "CustomPopup",
                null,
                new OpcodeFunction(27),
                new SettingCallback(this, 9),
                4);
    }

    /**
     * Flag bits: 2 skips registering with the owner, 4 replaces the keys with an empty list,
     * 8 drops the action.
     */
    public static void addItem(PreferenceItemList preferenceList, String name, List keys, Function1 actionSetting, ValueProvider callback, int flags) {
        boolean disableConditionallyResolved;
        // A clear bit 2 means the holder is registered with the owner.
        if ((flags & 2) == 0) {
            disableConditionallyResolved = true;
        } else {
            disableConditionallyResolved = false;
        }
        // Callers that pass null keys must set bit 4, because keys.isEmpty() below would throw on
        // null.
        if ((flags & 4) != 0) {
            keys = CollectionsKt.emptyList();
        }
        if ((flags & 8) != 0) {
            actionSetting = null;
        }
        // The holder is built after the flag adjustments, so it holds the final keys and action.
        IdHolder idHolder = new IdHolder(name, keys, actionSetting, callback);
        if (disableConditionallyResolved) {
            DialogUtils.addListener(preferenceList.owner, idHolder);
        }
        // A holder listens for preference changes only when it has at least one key.
        if (!keys.isEmpty()) {
            preferenceList.preferences.registerOnSharedPreferenceChangeListener(idHolder);
        }
        if (actionSetting != null) {
            // This cast runs only when an action is present, and it throws if the provider is not
            // a BatchStore.
            BatchStore batchStore = (BatchStore) preferenceList.eventDaoProvider;
            batchStore.register(idHolder);
        }
        // The holder is appended whatever registrations it received, so items keeps the order of
        // the addItem calls.
        preferenceList.items.add(idHolder);
    }

}
