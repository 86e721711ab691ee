/*
 * Builds the features page of the launcher settings in one of two layouts and keeps its switches
 * in step with stored preferences and device state. The constructor stores its collaborators,
 * creates pendingTask and registers the screen as a listener on prefs, so key changes reach
 * onSharedPreferenceChanged from then on. createScreen picks the grouped, flattened layout only
 * for an English default locale with the remote flag on, and otherwise builds the older layout. It
 * saves the switches it must update later into nullable fields. onSharedPreferenceChanged and
 * refreshState recompute each saved switch from a combined check and redraw it only when the shown
 * state differs.
 */
package app.launcher;

import android.content.SharedPreferences;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.settings.SettingsActivity;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

/**
 * Features screen of the settings.
 */
public final class FeaturesPrefScreen extends BasePrefScreen implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set only by the flattened layout in createScreen. It stays null until then, and every method
     * that updates switches skips a null field.
     */
    public PrefSwitch batteryPref;

    /**
     * Set only in the flattened layout, and its shown state comes from isCalendarEventsEnabled
     * rather than from the stored key alone.
     */
    public PrefSwitch calendarEventsPref;

    /**
     * Set in both layouts, but only when settingsSource reports root or admin; otherwise it stays
     * null and the lock key's listener case does nothing.
     */
    public PrefSwitch lockScreenPref;

    /**
     * Set only in the flattened layout; refreshState and the SHOW_MEDIA_PLAYER case both drive it
     * from isMediaPlayerEnabled.
     */
    public PrefSwitch mediaPlayerPref;

    /**
     * Set only in the flattened layout and only when the batching row is offered, so it is often
     * null; refreshState and the listener test for that.
     */
    public PrefSwitch notificationBatteryPref;

    /**
     * Set in the flattened layout on unsupported devices, and in the older layout on unsupported
     * devices where the batching entry is not offered.
     */
    public PrefSwitch notificationDotsPref;

    /**
     * Set in both layouts whenever FeatureFlags.FEATURE_USAGE_BREAKER is on.
     */
    public PrefSwitch usageBreakerPref;

    /**
     * Set only in the flattened layout; its state comes from isWeatherEnabled.
     */
    public PrefSwitch weatherPref;

    /**
     * Of the collaborators below, this class's own code reads only deviceState, navigator,
     * settingsSource and stringResolver. The rest are stored from the constructor and are public,
     * so code handed this screen can reach them.
     */
    public final AppNavigator appNavigator;
    public final GroupProvider batchGroup;
    public final HomeScrollPresenter scrollPresenter;
    public final DeviceStateProvider deviceState;
    public final ContentFactory contentFactory;

    public final kotlinx.coroutines.CoroutineScope scope;

    public final FirstValue firstValue;

    public final EventDaoProvider eventDaoProvider;

    public final BreakerStateListener breakerListener;

    public final ShortcutPresenter shortcutPresenter;

    public final SurveyAnswerSetterFive answerSetter;

    public final NetworkState stringResolver;
    public final WidgetCreator widgetCreator;
    public final StoreProvider storeProvider;

    public final ScreenNavigator navigator;

    public final SurveyStepTwentyTwo surveyStep;

    public final
    SwipeSettings settingsSource;
    /**
     * Copied once from lowMemory at construction. When false, the notification rows show the
     * low-RAM summary and default to off.
     */
    public final boolean useAnimations;
    public final ActivityHost activityHost;
    /** Opens the search row's page (PlayerAction 2): the web search suggestions engine. */
    public final Runnable pendingTask;

    /**
     * Passes the screen key to the base class. The inherited prefs, context, settingsContext and
     * remoteConfig used throughout this class come from there, and prefs is already usable on the
     * constructor's last line.
     */
    public FeaturesPrefScreen(
            SettingsContext settingsContext, LowMemoryCheck lowMemory,
            DeviceStateProvider deviceState, ShortcutPresenter shortcutPresenter,
            ScreenNavigator navigator, SwipeSettings settingsSource, ActivityHost activityHost,
            HomeScrollPresenter scrollPresenter, EventDaoProvider eventDaoProvider,
            GroupProvider batchGroup,
            StoreProvider storeProvider, FirstValue firstValue, SurveyStepTwentyTwo surveyStep,
            SurveyAnswerSetterFive answerSetter, WidgetCreator widgetCreator,
            AppNavigator appNavigator, ContentFactory contentFactory, kotlinx.coroutines.CoroutineScope scope,
            NetworkState stringResolver, BreakerStateListener breakerListener) {
        super(settingsContext, "KEY_SCREEN_FEATURE");
        this.deviceState = deviceState;
        this.shortcutPresenter = shortcutPresenter;
        this.navigator = navigator;
        this.settingsSource = settingsSource;
        this.activityHost = activityHost;
        this.scrollPresenter = scrollPresenter;
        this.batchGroup = batchGroup;
        this.storeProvider = storeProvider;
        this.firstValue = firstValue;
        this.surveyStep = surveyStep;
        this.answerSetter = answerSetter;
        this.widgetCreator = widgetCreator;
        this.contentFactory = contentFactory;
        this.scope = scope;
        this.appNavigator = appNavigator;
        this.eventDaoProvider = eventDaoProvider;
        this.stringResolver = stringResolver;
        this.breakerListener = breakerListener;
        this.pendingTask = new SearchPrefsDialog(this);

        // Only this flag is taken from lowMemory; the object itself is not kept.
        useAnimations = lowMemory.useAnimations;
        // Rows whose state follows a stored key are brought up to date in onSharedPreferenceChanged.
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * True only when all three hold: a listener instance exists, its batchManager is non-null, and
     * deviceState reports badge support. A null instance or a null batchManager both give false
     * without touching deviceState.
     */
    public final boolean isNotificationBatteryEnabled() {
        // ListenerHolder.get() may return null, and the ternary below handles that instead of
        // dereferencing it.
        final NotificationListener instance = ListenerHolder.get();
        return (instance != null ? instance.batchManager : null) != null
                && ((BadgeSetting) deviceState).isEnabled();
    }

    /**
     * The stored flag defaults to false and must hold together with the enabled flag of the
     * settings from settingsContext.colorSettings. For example, a stored true with those settings
     * disabled gives false, so the switch shows off while the key stays true.
     */
    public final boolean isCalendarEventsEnabled() {
        return prefs.getBoolean(
                "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false
        ) && ((SettingsHolder) settingsContext.colorSettings).getSettings().enabled;
    }

    /**
     * Stored flag and badge support must both hold; the stored value defaults to true when the
     * key was never written.
     */
    public final boolean isMediaPlayerEnabled() {
        // For example, a key never written and badge support on gives true; a stored true with
        // badge support off gives false.
        return prefs.getBoolean(
                "dralalio.launcher.key.SHOW_MEDIA_PLAYER", true
        ) && ((BadgeSetting) deviceState).isEnabled();
    }

    /**
     * The stored flag defaults to false and must hold together with the colorSettings enabled
     * flag, the same pattern as the calendar and weather checks.
     */
    public final boolean isBatteryEnabled() {
        return prefs.getBoolean(
                "dralalio.launcher.key.SHOW_BATTERY", false
        ) && ((SettingsHolder) settingsContext.colorSettings).getSettings().enabled;
    }

    /**
     * The notification dots switch (and the media player's and the notification summary's, which follow the notification access) is resynced here, since its state comes from device state
     * rather than from a preference key that would trigger onSharedPreferenceChanged.
     */
    @Override
    public final void refreshState() {
        // Reading the field once into a local keeps the null check and the later uses on the same
        // object.
        final PrefSwitch prefSwitch = notificationDotsPref;
        if (prefSwitch != null) {
            // The dots switch follows deviceState directly, not its stored key, so a change made
            // outside this page only shows up here.
            final boolean dotsEnabled = ((BadgeSetting) deviceState).isEnabled();
            // The switch is redrawn only on a real change, so an unchanged row is not rebound on
            // every refresh.
            if (prefSwitch.checked != dotsEnabled) {
                prefSwitch.setChecked(dotsEnabled);
                prefSwitch.bind();
            }
        }
        // The media player's switch, which without notification access asked for it, is on once the user is back having given it.
        final PrefSwitch mediaSwitch = mediaPlayerPref;
        if (mediaSwitch != null && !mediaSwitch.checked && isMediaPlayerEnabled()) {
            // This branch only turns the switch on. The branch below turns it off, but only when
            // the switch is currently checked.
            mediaSwitch.setChecked(true);
        } else if (mediaSwitch != null && mediaSwitch.checked && !isMediaPlayerEnabled()) {
            // Off once back having taken the access away; the stored choice stays for when it is given again.
            mediaSwitch.checked = false;
            // checked is assigned directly rather than through setChecked, and notifyChanged
            // redraws the row afterwards.
            mediaSwitch.notifyChanged();
        }
        // So does the notification summary's, which runs on the notification listener; its setting stays as stored.
        final PrefSwitch summarySwitch = notificationBatteryPref;
        // The flip below is the same as assigning isNotificationBatteryEnabled(), because it runs
        // only when the two differ. For example, checked true with the check now false becomes
        // false.
        if (summarySwitch != null && summarySwitch.checked != isNotificationBatteryEnabled()) {
            summarySwitch.checked = !summarySwitch.checked;
            summarySwitch.notifyChanged();
        }
    }


    /**
     * Adds the built screen to parent and returns it. Each call assigns only the switch fields for
     * rows it creates and never clears the others, so fields left from an earlier build keep their
     * value.
     */
    @Override
    public final PreferenceScreen createScreen(
            final SettingsActivity activity, final PreferenceScreenBuilder parent
    ) {
        // The flattened layout is only offered for English when remote config enables it
        final int isFlexible = "en".equals(Locale.getDefault().getLanguage()) &&
                Boolean.TRUE.equals(remoteConfig.getBoolean("use_flattened_feature_settings")) ? 1 : 0;

        if (isFlexible == 1) {
            // The flattened layout uses the productivity title and places section headers inside
            // the page instead of a top header.
            final PreferenceScreenBuilder builder = new PreferenceScreenBuilder(parent, key);
            builder.titleRes = R.string.pref_category_productivity;
            builder.summaryRes = R.string.pref_category_productivity_summary;
            builder.iconRes = R.drawable.ic_ip_act_star;
            builder.showHeader = false;

            final PrefHeader instantAccessHeader = new PrefHeader("KEY_FEATURES_CATEGORY_INSTANT_ACCESS");
            instantAccessHeader.titleRes = R.string.pref_category_instant_access;
            builder.add(instantAccessHeader);

            // The dots row appears only when DeviceCheck.isDeviceSupported() is false. Otherwise
            // notificationDotsPref is not set here and refreshState skips it.
            if (!DeviceCheck.isDeviceSupported()) {
                final PrefSwitch dotsPref = new PrefSwitch("dralalio.launcher.key.NOTIFICATION_DOTS");
                dotsPref.initialChecked = false;
                dotsPref.titleRes = R.string.pref_notification_previews_title_v2;
                // Without animations the summary explains the low-RAM limit and defaultChecked is
                // false. bind runs only after both defaultChecked and the summary are set.
                dotsPref.summaryRes = useAnimations ?
                        R.string.pref_notification_previews_summary_v2 :
                        R.string.pref_notifications_unsupported_low_ram;
                dotsPref.defaultChecked = useAnimations;
                dotsPref.bind();
                dotsPref.iconRes = R.drawable.ic_ip_act_message;
                dotsPref.onChange = new OpenPickerAction(this, 4);
                builder.add(dotsPref);
                notificationDotsPref = dotsPref;
            }

            final PrefEntry calendarPreference = new PrefEntry("KEY_CALENDAR_AGENDA");
            calendarPreference.titleRes = R.string.pref_calendar_agenda_title;
            calendarPreference.summaryRes = R.string.pref_calendar_agenda_summary;
            calendarPreference.iconRes = R.drawable.ic_ip_act_calendar;
            calendarPreference.onClick = new LaunchAction(this, 4);
            builder.add(calendarPreference);

            final PrefSwitch calendarEvents = new PrefSwitch("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED");
            calendarEvents.titleRes = R.string.pref_calendar_home_events_title_v2;
            calendarEvents.summaryRes = R.string.pref_calendar_home_events_summary_v2;
            calendarEvents.iconRes = R.drawable.ic_ip_act_event;
            // initialChecked comes from the combined check. The loop after build copies it into
            // checked, so a stored true without the colorSettings flag still shows off.
            calendarEvents.initialChecked = isCalendarEventsEnabled();
            calendarEvents.onChange = new OpenScreenAction(this, 4);
            builder.add(calendarEvents);
            calendarEventsPref = calendarEvents;

            final PrefSwitch weather = new PrefSwitch("dralalio.launcher.key.WEATHER_ENABLED");
            weather.titleRes = R.string.pref_weather_title_v2;
            weather.summaryRes = R.string.pref_weather_summary_v2;
            // Initial state uses isWeatherEnabled, which reads WEATHER_ENABLED, while this row's
            // key stores that flag itself, the one the tile and WeatherPreferences read.
            weather.initialChecked = isWeatherEnabled();
            weather.iconRes = R.drawable.ic_ip_cat_weather;
            weather.onChange = new ActionRunner(this, 5);
            builder.add(weather);
            weatherPref = weather;

            final PrefSwitch mediaPlayer = new PrefSwitch("dralalio.launcher.key.SHOW_MEDIA_PLAYER");
            mediaPlayer.titleRes = R.string.pref_media_player_title_v2;
            mediaPlayer.summaryRes = R.string.pref_media_player_summary_v2;
            mediaPlayer.iconRes = R.drawable.ic_ip_cat_video_player;
            // Combines the stored key, which defaults to true, with badge support, so the row can
            // show off even when the key was never written.
            mediaPlayer.initialChecked = isMediaPlayerEnabled();
            mediaPlayer.onChange = new PlayerAction(this, 5);
            builder.add(mediaPlayer);
            mediaPlayerPref = mediaPlayer;

            final PrefEntry editMedia = new PrefEntry("KEY_EDIT_MEDIA");
            // This title is built through titleFor with the activity, not given as a resource id
            // like most rows.
            editMedia.title = titleFor(R.string.pref_music_apps_title, activity);
            editMedia.summaryRes = R.string.pref_music_apps_summary;
            editMedia.iconRes = R.drawable.ic_ip_cat_music;
            editMedia.onClick = new OpenPickerAction(this, 5);
            builder.add(editMedia);

            // The hearing-aids row shows once the media section has seen a hearing aid or the key
            // has ever been stored, so after first use it stays visible with no aid connected.
            if (navigator.rootScreen.tutorialManager.getHearingAidDetected() ||
                    prefs.contains("dralalio.launcher.key.USE_HEARING_AIDS_FOR_MEDIA_SECTION")
            ) {
                final PrefSwitch hearingAids =
                        new PrefSwitch("dralalio.launcher.key.USE_HEARING_AIDS_FOR_MEDIA_SECTION");
                hearingAids.titleRes = R.string.pref_music_apps_use_hearing_aids_title;
                hearingAids.summaryRes = R.string.pref_music_apps_use_hearing_aids_summary;
                hearingAids.iconRes = R.drawable.ic_ip_cat_music;
                // When the row is shown it defaults to on; no listener case follows this key.
                hearingAids.initialChecked = true;
                builder.add(hearingAids);
            }

            final PrefHeader wellbeingHeader = new PrefHeader("KEY_FEATURES_CATEGORY_DIGITAL_WELLBEING");
            wellbeingHeader.titleRes = R.string.pref_category_digital_wellbeing;
            builder.add(wellbeingHeader);

            // A static feature flag, so usageBreakerPref is set or left unset the same way on
            // every build.
            if (FeatureFlags.FEATURE_USAGE_BREAKER) {
                final PrefSwitch usageBreaker = new PrefSwitch("dralalio.launcher.key.ENABLE_USAGE_BREAKER");
                usageBreaker.title = titleFor(R.string.usage_breaker, activity);
                usageBreaker.summaryRes = R.string.pref_usage_breaker_summary;
                usageBreaker.iconRes = R.drawable.ic_ip_act_timer;
                usageBreaker.onChange = new ActionRunner(this, 4);
                builder.add(usageBreaker);
                usageBreakerPref = usageBreaker;
            }

            // A remote value of null still shows the row: areEqual(null, FALSE) is false, and its
            // negation is true. Only an explicit FALSE hides it, along with a supported device or
            // the batching flag being off.
            if (!DeviceCheck.isDeviceSupported() && FeatureFlags.FEATURE_NOTIFICATION_BATCHING
                    && !Intrinsics.areEqual(
                    remoteConfig.getBoolean("allow_notification_summary"), Boolean.FALSE
            )) {
                final NotificationListener instance = ListenerHolder.get();
                final BatchNotificationManager batchManager = instance != null ? instance.batchManager : null;
                // arrivalText is null when there is no listener instance or batchManager; the
                // plain summary covers that case.
                String arrivalText = batchManager != null ? batchManager.buildArrivalText() : null;
                String summary;

                // The low-RAM text takes priority. For example, with useAnimations false and an
                // arrivalText available, the summary is still the unsupported message.
                if (!useAnimations) {
                    summary = context.getString(R.string.pref_notifications_unsupported_low_ram);
                } else if (arrivalText != null) {
                    summary = ErrorLogger.joinStrings(
                            context, R.string.concatenation_middot,
                            0, R.string.pref_notification_summary_summary,
                            arrivalText, null, 18
                    );
                } else {
                    summary = context.getString(R.string.pref_notification_summary_summary);
                }
                final PrefSwitch batching = new PrefSwitch("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED");
                batching.iconRes = R.drawable.ic_ip_act_inbox;
                batching.titleRes = R.string.pref_notification_summary_title;
                batching.summary = summary;
                // defaultChecked and bind come before initialChecked, which is then taken from the
                // listener-dependent check rather than from the stored key.
                batching.defaultChecked = useAnimations;
                batching.bind();
                batching.initialChecked = isNotificationBatteryEnabled();
                batching.onChange = new PlayerAction(this, 4);
                builder.add(batching);
                notificationBatteryPref = batching;
            }

            final PrefHeader organizationHeader = new PrefHeader("KEY_FEATURES_CATEGORY_APP_ORGANIZATION");
            organizationHeader.titleRes = R.string.pref_category_app_organization;
            builder.add(organizationHeader);

            // hiddenApps is not passed to builder.add here. It goes to
            // MessageBuilder.createAndAttach with the builder, and the entry returned for the
            // pop-ups key is then configured and added.
            final PrefEntry hiddenApps = new PrefEntry("KEY_HIDDEN_APPS");
            hiddenApps.titleRes = R.string.pref_hide_apps_title;
            hiddenApps.summaryRes = R.string.pref_hide_apps_summary;
            hiddenApps.iconRes = R.drawable.ic_ip_act_eye_crossed;
            hiddenApps.onClick = new OpenScreenAction(this, 0);

            final PrefEntry popUpMode =
                    MessageBuilder.createAndAttach(builder, hiddenApps, "KEY_POP_UPS_EXPLANATION");

            popUpMode.titleRes = R.string.pref_folders_title;
            popUpMode.summaryRes = R.string.pref_folders_summary;
            popUpMode.iconRes = R.drawable.ic_ip_act_folder;
            popUpMode.onClick = new ActionRunner(this, 1);
            builder.add(popUpMode);

            final PrefSwitch mostUsed = new PrefSwitch("dralalio.launcher.key.SHOW_MOST_USED_APPS");
            mostUsed.initialChecked = true;
            mostUsed.titleRes = R.string.pref_show_most_used_title_v2;
            mostUsed.summaryRes = R.string.pref_show_most_used_summary_v2;
            mostUsed.iconRes = R.drawable.ic_unthemed_suggestion;
            // These two switches get onClick handlers, whereas most switches on this page get
            // onChange.
            mostUsed.onClick = new PlayerAction(this, 1);
            builder.add(mostUsed);

            final PrefSwitch appSmartSortPrefs = new PrefSwitch("dralalio.launcher.key.SMART_SORT");
            appSmartSortPrefs.initialChecked = true;
            appSmartSortPrefs.titleRes = R.string.pref_smart_sort_title_v3;
            appSmartSortPrefs.summaryRes = R.string.pref_smart_sort_summary_v3;
            appSmartSortPrefs.iconRes = R.drawable.ic_ip_act_timer;
            appSmartSortPrefs.onClick = new OpenPickerAction(this, 1);
            builder.add(appSmartSortPrefs);

            final PrefHeader smartSearchHeader = new PrefHeader("KEY_FEATURES_CATEGORY_SMART_SEARCH");
            smartSearchHeader.titleRes = R.string.pref_category_smart_search;
            builder.add(smartSearchHeader);

            final PrefEntry search = new PrefEntry("KEY_SEARCH");
            search.titleRes = R.string.pref_category_smart_search;
            search.summaryRes = R.string.pref_smart_search_summary;
            search.iconRes = R.drawable.ic_ip_act_search;
            search.onClick = new LaunchAction(this, 5);
            builder.add(search);

            final PrefHeader shortcutsHeader = new PrefHeader("KEY_FEATURES_CATEGORY_SHORTCUTS_GESTURES");
            shortcutsHeader.titleRes = R.string.pref_category_shortcuts_gestures;
            builder.add(shortcutsHeader);

            final PrefSwitch googleButton = new PrefSwitch("dralalio.launcher.key.GOOGLE_BUTTON");
            googleButton.titleRes = R.string.niagara_button;
            googleButton.summaryRes = R.string.pref_niagara_button_summary_v2;
            googleButton.iconRes = R.drawable.ic_ip_act_niagara_button;
            googleButton.onChange = new LauncherButtonSwitch();
            builder.add(googleButton);

            // The non-short-circuit | reads both fields. The row appears when either rootAvailable
            // or adminEnabled is true.
            if (((SwipeSettings) settingsSource).rootAvailable |
                    ((SwipeSettings) settingsSource).adminEnabled
            ) {
                final PrefSwitch lockScreen = new PrefSwitch("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED");
                lockScreen.title = titleFor(
                        R.string.pref_lock_screen_implementation_title_v2, activity
                );
                String summary = context.getString(
                        R.string.pref_lock_screen_implementation_summary_v2
                );
                // Without root, which here means admin only, the root_required text is joined
                // ahead of the summary; with root the plain summary is used.
                lockScreen.summary = !((SwipeSettings) settingsSource).rootAvailable ?
                        ErrorLogger.joinStrings(
                            context, R.string.concatenation_middot,
                            R.string.root_required,0,null, summary, 12
                        ) : summary;
                lockScreen.iconRes = R.drawable.ic_ip_act_power_settings;
                // The toggle handler is wrapped together with the title and summary resources, so
                // the lock action receives the same texts the row shows.
                final ToggleHandler toggleHandler = new ToggleHandler(this, 0);
                lockScreen.onChange = new LockScreenAction(
                        this, R.string.pref_lock_screen_implementation_title_v2,
                        R.string.pref_lock_screen_implementation_summary_v2,
                        toggleHandler
                );
                builder.add(lockScreen);
                lockScreenPref = lockScreen;
            }

            final PrefHeader advancedHeader = new PrefHeader("KEY_FEATURES_CATEGORY_ADVANCED");
            advancedHeader.titleRes = R.string.pref_advanced;
            builder.add(advancedHeader);

            final PrefEntry customWidget = new PrefEntry("KEY_WIDGETS");
            customWidget.titleRes = R.string.pref_custom_widget_add_title_v2;
            customWidget.iconRes = R.drawable.ic_ip_act_widget;
            customWidget.onClick = new ActionRunner(this, 0);

            // The same attach pattern as the hidden apps row: customWidget goes to
            // createAndAttach, and the returned move-widget entry is the one configured and added.
            final PrefEntry moveSearchToHomeScreen =
                    MessageBuilder.createAndAttach(
                            builder, customWidget, "KEY_MOVE_HOME_WIDGET"
                    );

            moveSearchToHomeScreen.titleRes = R.string.pref_move_home_widget_title_v2;
            moveSearchToHomeScreen.iconRes = R.drawable.ic_ip_act_arrows_vertical;
            moveSearchToHomeScreen.onClick = new PlayerAction(this, 0);
            builder.add(moveSearchToHomeScreen);

            final PrefSwitch battery = new PrefSwitch("dralalio.launcher.key.SHOW_BATTERY");
            // This row cannot be toggled directly; its checked state comes only from
            // isBatteryEnabled.
            battery.allowToggle = false;
            battery.initialChecked = isBatteryEnabled();
            battery.titleRes = R.string.pref_show_battery_title_v2;
            battery.iconRes = R.drawable.ic_ip_act_flash_small_and_narrow;
            battery.onChange = new OpenPickerAction(this, 0);
            builder.add(battery);
            batteryPref = battery;

            // A tablet resource flag decides between the two-column layout switch and the rotation
            // switch, so exactly one of the two appears.
            if (activity.getResources().getBoolean(R.bool.is_tablet)) {
                PrefSwitch useDoubleColumn =
                        new PrefSwitch("dralalio.launcher.key.USE_2C_LAYOUT_ON_LARGE_SCREEN");
                useDoubleColumn.initialChecked = true;
                useDoubleColumn.titleRes = R.string.pref_large_screen_two_column_layout_title_v2;
                useDoubleColumn.summaryRes = R.string.pref_large_screen_two_column_layout_summary;
                useDoubleColumn.iconRes = R.drawable.ic_ip_act_arrows_horizontal;
                useDoubleColumn.onChange = new LaunchAction(this, 0);
                builder.add(useDoubleColumn);
            } else {
                PrefSwitch useLandscape = new PrefSwitch("dralalio.launcher.key.ALWAYS_ALLOW_LANDSCAPE_MODE");
                useLandscape.initialChecked = false;
                useLandscape.titleRes = R.string.pref_allow_home_screen_rotation_title_v2;
                useLandscape.summaryRes = R.string.pref_allow_home_screen_rotation_summary;
                useLandscape.iconRes = R.drawable.ic_ip_act_replay;
                builder.add(useLandscape);
            }

            PrefSwitch useHaptic = new PrefSwitch("dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK");
            useHaptic.initialChecked = true;
            useHaptic.titleRes = R.string.pref_allow_haptic_feedback_title_v2;
            useHaptic.summaryRes = R.string.pref_allow_haptic_feedback_summary_off;
            useHaptic.summaryOnRes = R.string.pref_allow_haptic_feedback_summary_on;
            useHaptic.iconRes = R.drawable.ic_ip_act_hand_waving;
            useHaptic.onChange = new HapticAction(this, 0);
            builder.add(useHaptic);

            final PreferenceScreen screenModel = builder.build();
            // The switches set from a combined check (Pro for the events, weather and battery, notification access for
            // the player, a running summary) show that check, not their stored key alone, which stays on once it fails.
            for (PrefSwitch combined : new PrefSwitch[]{calendarEvents, weather, mediaPlayer, battery, notificationBatteryPref}) {
                // Null entries are skipped, because notificationBatteryPref is null when the
                // batching row has not been created.
                if (combined != null) {
                    combined.checked = combined.initialChecked;
                }
            }
            // The screen is built before it is attached, and the same instance is returned to the
            // caller.
            parent.add(screenModel);
            return screenModel;
        }

        // The older layout sets none of the calendar, weather, media player or battery fields. On
        // a first build in this layout they stay null and their listener cases do nothing.
        final PreferenceScreenBuilder builder = new PreferenceScreenBuilder(parent, key);
        builder.titleRes = R.string.pref_category_features;
        builder.summaryRes = R.string.pref_category_features_summary_v2;
        builder.iconRes = R.drawable.ic_ip_act_star;
        builder.showHeader = false;

        final PrefEntry atAGlance = new PrefEntry("KEY_SCREEN_AT_A_GLANCE");
        atAGlance.titleRes = R.string.pref_category_home_widget;
        atAGlance.summaryRes = R.string.pref_category_home_widget_summary_v2;
        atAGlance.iconRes = R.drawable.ic_ip_act_at_a_glance;
        atAGlance.onClick = new LaunchAction(this, 1);
        builder.add(atAGlance);

        // On unsupported devices exactly one notification row is added: the notifications entry
        // when batching is allowed, otherwise the dots switch.
        if (!DeviceCheck.isDeviceSupported()) {
            if (FeatureFlags.FEATURE_NOTIFICATION_BATCHING && !Intrinsics.areEqual(
                    remoteConfig.getBoolean("allow_notification_summary"), Boolean.FALSE)) {
                final PrefEntry notificationIntegration = new PrefEntry("KEY_NOTIFICATION_INTEGRATION");
                notificationIntegration.iconRes = R.drawable.ic_ip_act_message;
                notificationIntegration.titleRes = R.string.notifications;
                if (!useAnimations) {
                    notificationIntegration.summaryRes = R.string.pref_notifications_unsupported_low_ram;
                }
                // Like the switch rows, this entry takes defaultChecked and bind, with the low-RAM
                // summary only set when animations are off.
                notificationIntegration.defaultChecked = useAnimations;
                notificationIntegration.bind();
                notificationIntegration.onClick = new OpenScreenAction(this, 1);
                builder.add(notificationIntegration);
            } else {
                final PrefSwitch dotsPref = new PrefSwitch("dralalio.launcher.key.NOTIFICATION_DOTS");
                dotsPref.initialChecked = false;
                dotsPref.titleRes = R.string.pref_notification_previews;
                dotsPref.summaryRes = useAnimations ?
                        R.string.notification_onboarding_title :
                        R.string.pref_notifications_unsupported_low_ram;
                dotsPref.defaultChecked = useAnimations;
                dotsPref.bind();
                dotsPref.iconRes = R.drawable.ic_ip_act_message;
                dotsPref.onChange = new ActionRunner(this, 3);
                builder.add(dotsPref);
                notificationDotsPref = dotsPref;
            }
        }
        final PrefEntry hiddenApps = new PrefEntry("KEY_HIDDEN_APPS");
        hiddenApps.titleRes = R.string.category_blacklist;
        hiddenApps.summaryRes = R.string.hide_apps_optimize_app_list;
        hiddenApps.iconRes = R.drawable.ic_ip_act_eye_crossed;
        hiddenApps.onClick = new OpenPickerAction(this, 3);

        // The hidden apps entry is attached through createAndAttach, and the returned media entry
        // is the one added directly.
        final PrefEntry customMediaPlayer =
                MessageBuilder.createAndAttach(builder, hiddenApps, "KEY_EDIT_MEDIA");

        customMediaPlayer.title = titleFor(R.string.category_music_v2, activity);
        customMediaPlayer.summaryRes = R.string.music_apps_preference_summary;
        customMediaPlayer.iconRes = R.drawable.ic_ip_cat_music;
        customMediaPlayer.onClick = new LaunchAction(this, 3);
        builder.add(customMediaPlayer);

        // The same visibility rule as in the flattened layout: a detected hearing aid or an
        // already stored key.
        if (navigator.rootScreen.tutorialManager.getHearingAidDetected() ||
                prefs.contains("dralalio.launcher.key.USE_HEARING_AIDS_FOR_MEDIA_SECTION")
        ) {
            final PrefSwitch hearingAids =
                    new PrefSwitch("dralalio.launcher.key.USE_HEARING_AIDS_FOR_MEDIA_SECTION");
            hearingAids.titleRes = R.string.music_apps_use_hearing_aids;
            hearingAids.summaryRes = R.string.music_apps_use_hearing_aids_summary;
            hearingAids.initialChecked = true;
            builder.add(hearingAids);
        }

        if (FeatureFlags.FEATURE_USAGE_BREAKER) {
            final PrefSwitch usageBreaker = new PrefSwitch("dralalio.launcher.key.ENABLE_USAGE_BREAKER");
            usageBreaker.title = titleFor(R.string.usage_breaker, activity);
            usageBreaker.summaryRes = R.string.usage_breaker_description;
            usageBreaker.iconRes = R.drawable.ic_ip_act_timer;
            usageBreaker.onChange = new OpenScreenAction(this, 3);
            builder.add(usageBreaker);
            usageBreakerPref = usageBreaker;
        }

        final PrefHeader tipsHeader = new PrefHeader("KEY_FEATURES_CATEGORY_TIPS");
        tipsHeader.titleRes = R.string.pref_category_power_users;
        builder.add(tipsHeader);

        final PrefEntry howToUseSwiping = new PrefEntry("KEY_POP_UPS_EXPLANATION");
        howToUseSwiping.titleRes = R.string.pop_up_explanation_title;
        howToUseSwiping.iconRes = R.drawable.ic_ip_act_pop_up;
        howToUseSwiping.onClick = new ActionRunner(this, 2);

        // howToUseSwiping is attached to the returned search entry the same way, instead of being
        // added on its own.
        final PrefEntry searchMethods =
                MessageBuilder.createAndAttach(builder, howToUseSwiping, "KEY_SEARCH");

        searchMethods.titleRes = R.string.pref_category_search;
        searchMethods.iconRes = R.drawable.ic_ip_act_search;
        searchMethods.onClick = new PlayerAction(this, 2);
        builder.add(searchMethods);

        final PrefSwitch googleButton = new PrefSwitch("dralalio.launcher.key.GOOGLE_BUTTON");
        googleButton.titleRes = R.string.pref_niagara_button_title;
        googleButton.summaryRes = R.string.pref_niagara_button_summary;
        googleButton.iconRes = R.drawable.ic_ip_act_niagara_button;
        googleButton.onChange = new LauncherButtonSwitch();
        builder.add(googleButton);

        if (((SwipeSettings) settingsSource).rootAvailable |
                ((SwipeSettings) settingsSource).adminEnabled
        ) {
            final PrefSwitch lockScreen = new PrefSwitch("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED");
            lockScreen.title = titleFor(R.string.pref_lock_screen_implementation, activity);
            String summary = context.getString(
                    R.string.pref_lock_screen_implementation_summary
            );
            // The same joining rule as in the flattened layout: root_required comes first only
            // when root is unavailable.
            lockScreen.summary = !((SwipeSettings) settingsSource).rootAvailable ?
                    ErrorLogger.joinStrings(
                        context, R.string.concatenation_middot,
                        R.string.root_required,0, null, summary, 12
                    ) : summary;
            lockScreen.iconRes = R.drawable.ic_ip_act_power_settings;
            // This layout passes its own handler variant and the older title and summary
            // resources.
            final ToggleHandler toggleHandler = new ToggleHandler(this, 1);
            lockScreen.onChange = new LockScreenAction(
                    this, R.string.pref_lock_screen_implementation,
                    R.string.pref_lock_screen_implementation_summary,
                    toggleHandler
            );
            builder.add(lockScreen);
            lockScreenPref = lockScreen;
        }

        final PrefHeader advancedHeader = new PrefHeader("KEY_FEATURES_CATEGORY_ADVANCED");
        advancedHeader.titleRes = R.string.pref_advanced;
        builder.add(advancedHeader);

        final PrefSwitch mostUsed = new PrefSwitch("dralalio.launcher.key.SHOW_MOST_USED_APPS");
        mostUsed.initialChecked = true;
        mostUsed.titleRes = R.string.pref_show_most_used;
        mostUsed.summaryRes = R.string.app_options_suggestions_add_summary_v2;
        mostUsed.onClick = new OpenPickerAction(this, 2);
        builder.add(mostUsed);

        final PrefSwitch appSmartSortPrefs = new PrefSwitch("dralalio.launcher.key.SMART_SORT");
        appSmartSortPrefs.initialChecked = true;
        appSmartSortPrefs.titleRes = R.string.pref_smart_sort;
        appSmartSortPrefs.summaryRes = R.string.pref_smart_sort_summary_v2;
        appSmartSortPrefs.onClick = new LaunchAction(this, 2);
        builder.add(appSmartSortPrefs);

        if (activity.getResources().getBoolean(R.bool.is_tablet)) {
            PrefSwitch useDoubleColumn =
                    new PrefSwitch("dralalio.launcher.key.USE_2C_LAYOUT_ON_LARGE_SCREEN");
            useDoubleColumn.initialChecked = true;
            useDoubleColumn.titleRes = R.string.pref_large_screen_two_column_layout;
            useDoubleColumn.summaryRes = R.string.pref_large_screen_two_column_layout_summary;
            useDoubleColumn.onChange = new OpenScreenAction(this, 2);
            builder.add(useDoubleColumn);
        } else {
            PrefSwitch useLandscape = new PrefSwitch("dralalio.launcher.key.ALWAYS_ALLOW_LANDSCAPE_MODE");
            useLandscape.initialChecked = false;
            useLandscape.titleRes = R.string.pref_allow_home_screen_rotation;
            useLandscape.summaryRes = R.string.pref_allow_home_screen_rotation_summary;
            builder.add(useLandscape);
        }
        PrefSwitch useHaptic = new PrefSwitch("dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK");
        useHaptic.initialChecked = true;
        useHaptic.titleRes = R.string.pref_allow_haptic_feedback;
        useHaptic.summaryRes = R.string.pref_allow_haptic_feedback_summary_off;
        useHaptic.summaryOnRes = R.string.pref_allow_haptic_feedback_summary_on;
        useHaptic.onChange = new HapticAction(this, 1);
        builder.add(useHaptic);

        // Shown when remote config returns exactly TRUE, or when the media player flag is on and
        // legacy mode is off. A null remote value falls through to the flag check.
        if (Intrinsics.areEqual(
                remoteConfig.getBoolean("force_show_gesture_navigation_explainer"), Boolean.TRUE
        ) || (FeatureFlags.FEATURE_MEDIA_PLAYER && !FeatureFlags.LEGACY_MODE)) {
            final PrefEntry gestureNavigation = new PrefEntry("KEY_GESTURE_NAVIGATION");
            gestureNavigation.titleRes = R.string.dialog_gesture_navigation_title;
            gestureNavigation.onClick = new PlayerAction(this, 3);
            builder.add(gestureNavigation);
        }

        final PreferenceScreen screenModel = builder.build();
        parent.add(screenModel);
        return screenModel;
    }

    /**
     * SharedPreferences calls this on the main thread for each key change on prefs. Each case
     * reads its saved switch, skips it when the row was not built, recomputes the shown state and
     * rebinds only on change. Keys without a case are ignored.
     */
    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences sharedPrefs, final String key) {
        // A null key, which the platform can deliver when the preferences are cleared, is ignored,
        // so no switch is resynced for a clear.
        if (key == null) return;

        final String str = key;
        switch (str) {
            case "dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED": {
                final PrefSwitch prefSwitch = notificationBatteryPref;
                if (prefSwitch != null) {
                    // The listener may be told after this page: its batch manager, which the row shows, follows the setting first.
                    final NotificationListener listener = ListenerHolder.get();
                    if (listener != null) listener.updateBatchManager(true);
                    // The check is read after updateBatchManager, so it sees the manager as it
                    // stands after this change.
                    final boolean enabled = isNotificationBatteryEnabled();
                    if (prefSwitch.checked != enabled) {
                        prefSwitch.setChecked(enabled);
                        prefSwitch.bind();
                    }
                }
                break;
            }
            case "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED": {
                final PrefSwitch prefSwitch2 = calendarEventsPref;
                if (prefSwitch2 != null) {
                    // Uses the combined check, so storing true while the colorSettings flag is off
                    // leaves the switch off.
                    final boolean enabled2 = isCalendarEventsEnabled();
                    if (prefSwitch2.checked != enabled2) {
                        prefSwitch2.setChecked(enabled2);
                        prefSwitch2.bind();
                        break;
                    }
                    break;
                }
                break;
            }
            case "dralalio.launcher.key.SHOW_MEDIA_PLAYER": {
                final PrefSwitch prefSwitch3 = mediaPlayerPref;
                if (prefSwitch3 != null) {
                    // For example, storing true while badge support is off keeps the switch
                    // unchecked, because isMediaPlayerEnabled returns false.
                    final boolean enabled3 = isMediaPlayerEnabled();
                    if (prefSwitch3.checked != enabled3) {
                        prefSwitch3.setChecked(enabled3);
                        prefSwitch3.bind();
                    }
                }
                break;
            }
            case "dralalio.launcher.key.SHOW_BATTERY": {
                final PrefSwitch prefSwitch4 = batteryPref;
                if (prefSwitch4 != null) {
                    // The battery row follows isBatteryEnabled here as well, so the shown state
                    // matches the combined check used when the row was built.
                    final boolean enabled4 = isBatteryEnabled();
                    if (prefSwitch4.checked != enabled4) {
                        prefSwitch4.setChecked(enabled4);
                        prefSwitch4.bind();
                    }
                }
                break;
            }
            case "dralalio.launcher.key.ENABLE_USAGE_BREAKER": {
                final PrefSwitch prefSwitch5 = usageBreakerPref;
                if (prefSwitch5 != null) {
                    // The enabled state comes from the usage breaker's state (stringResolver), not
                    // from the stored key directly.
                    final boolean enabled5 = ((NetworkState) stringResolver).isMetered();
                    // As in every case, the rebind happens only when the recomputed state differs
                    // from the shown one.
                    if (prefSwitch5.checked != enabled5) {
                        prefSwitch5.setChecked(enabled5);
                        prefSwitch5.bind();
                    }
                }
                break;
            }
            case "dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED": {
                final PrefSwitch prefSwitch6 = lockScreenPref;
                if (prefSwitch6 != null) {
                // Lock state is read from the settings source (the stored lock action setting).
                final boolean enabled6 = ((SwipeSettings) settingsSource).isLockActionEnabled();
                if (prefSwitch6.checked != enabled6) {
                    prefSwitch6.setChecked(enabled6);
                    prefSwitch6.bind();
                    break;
                }
                break;
                }
                break;
            }
            case "dralalio.launcher.key.NOTIFICATION_DOTS": {
                final PrefSwitch prefSwitch7 = notificationDotsPref;
                if (prefSwitch7 != null) {
                    // The stored dots key only triggers this case; the shown state is taken from
                    // deviceState's badge setting.
                    final boolean enabled7 = ((BadgeSetting) deviceState).isEnabled();
                    if (prefSwitch7.checked != enabled7) {
                        prefSwitch7.setChecked(enabled7);
                        prefSwitch7.bind();
                    }
                }
                break;
            }
            case "dralalio.launcher.key.WEATHER_ENABLED": {
                final PrefSwitch prefSwitch8 = weatherPref;
                if (prefSwitch8 != null) {
                    // Recomputes the shown state through isWeatherEnabled, so the colorSettings
                    // flag can keep the switch off even after the key changes to true.
                    final boolean enabled8 = isWeatherEnabled();
                    if (prefSwitch8.checked != enabled8) {
                        prefSwitch8.setChecked(enabled8);
                        prefSwitch8.bind();
                        break;
                    }
                    break;
                }
                break;
            }
        }
    }

    /**
     * The stored flag defaults to false and must hold together with the colorSettings enabled
     * flag. For example, a key never written gives false without reading the settings, because &&
     * short-circuits.
     */
    public final boolean isWeatherEnabled() {
        return prefs.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false) &&
                ((SettingsHolder) settingsContext.colorSettings).getSettings().enabled;
    }

    @Override
    public final String getScreenName() {
        // A fixed name, returned the same whichever layout createScreen built.
        return "pref_screen_features";
    }

}
