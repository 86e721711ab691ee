/*
 * Builds one node of the settings preference tree in one of two modes fixed by the constructor:
 * the seven-argument form makes the advanced screen, and the eight-argument form makes the root
 * screen, which constructs its feature, look, community and extra screens and a nested advanced
 * SettingsScreen. The Object fields hold different types per mode and are cast back in each
 * branch, so a cast only holds in the mode whose constructor stored that type. createScreen with a
 * builder opens a nested builder, adds this node's entries, lets child screens append theirs,
 * builds it and attaches the group to the parent.
 */
package app.launcher;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class SettingsScreen extends BasePrefScreen {
    // 0 builds the advanced screen, 1 the root screen
    public final int mode;
    /**
     * Holds a ReminderFlow on the advanced screen and a TranslationHolder on the root screen.
     */
    public final Object state;
    /**
     * IconPackLoader on the advanced screen; on the root, the NewYearStatistics whose availability
     * decides whether the usage stats entry is shown.
     */
    public final Object statisticsValue;
    /**
     * SurveyStepTwentyFive on the advanced screen; FeaturesPrefScreen on the root, where it is the
     * first child built.
     */
    public final Object generalPrefs;
    public final Object accountPrefs;
    /**
     * TermsAcceptanceManager on the advanced screen, whose acceptedVersion feeds the privacy and
     * terms entries; CommunityPrefScreen on the root.
     */
    public final Object purchasePrefs;
    /**
     * ForecastCache on the advanced screen; on the root, the nested mode-0 SettingsScreen built
     * from the advanced args.
     */
    public final Object advancedScreen;
    /**
     * LicensesPreference on the advanced screen, ExtraPrefScreen on the root; either way it
     * appends its entries into this screen's builder.
     */
    public final BasePrefScreen licensePrefs;
    /**
     * Fixed at construction and returned as is by getChildren: one licenses entry on the advanced
     * screen, five screens on the root.
     */
    public final List children;
    /** The pro status, and the feature sheets' host and the survey answer setter (advanced screen only). */
    public final Object holder;
    /**
     * Same object as statisticsValue on the advanced screen; null on the root.
     */
    public final Object primarySource;
    public final Object secondarySource;

    /**
     * Advanced-screen constructor: stores the given collaborators as is and creates its only
     * child, the licenses preference.
     */
    public SettingsScreen(SettingsContext settingsContext, ReminderFlow state, IconPackLoader statistics, SurveyStepTwentyFive generalPrefs, SurveyAnswerSetterTwo accountPrefs, TermsAcceptanceManager purchasePrefs, ForecastCache advancedScreen) {
        super(settingsContext, "KEY_SCREEN_ADVANCED");
        this.mode = 0;
        this.state = state;
        this.statisticsValue = statistics;
        this.generalPrefs = generalPrefs;
        this.accountPrefs = accountPrefs;
        this.purchasePrefs = purchasePrefs;
        this.advancedScreen = advancedScreen;
        this.licensePrefs = new LicensesPreference(settingsContext, "KEY_LICENSES");
        // A singleton list, so the advanced screen's children cannot be added to or removed.
        this.children = Collections.singletonList(this.licensePrefs);
        this.holder = settingsContext.colorSettings;
        this.primarySource = statistics;
        this.secondarySource = accountPrefs;
    }

    /**
     * Root-screen constructor: each args bundle is unpacked field by field, in order, into its
     * child screen's constructor, so an added or reordered parameter must be mirrored here.
     */
    public SettingsScreen(SettingsContext settingsContext, TranslationHolder state, FeaturesPrefArgs featuresArgs, LookPreferencesArgs lookArgs, CommunityPrefArgs communityArgs, AdvancedScreenArgs advancedArgs, ExtraPrefArgs extraArgs, NewYearStatistics statistics) {
        super(settingsContext, "KEY_SCREEN_ROOT");
        this.mode = 1;
        this.state = state;
        this.statisticsValue = statistics;
        this.generalPrefs = new FeaturesPrefScreen(featuresArgs.first, featuresArgs.second, featuresArgs.third, featuresArgs.fourth, featuresArgs.fifth, featuresArgs.sixth, featuresArgs.seventh, featuresArgs.eighth, featuresArgs.ninth, featuresArgs.tenth, featuresArgs.eleventh, featuresArgs.twelfth, featuresArgs.thirteenth, featuresArgs.fourteenth, featuresArgs.fifteenth, featuresArgs.sixteenth, featuresArgs.seventeenth, featuresArgs.eighteenth, featuresArgs.nineteenth, featuresArgs.twentieth);
        this.accountPrefs = new LookPreferences(lookArgs.first, lookArgs.second, lookArgs.third, lookArgs.fourth, lookArgs.fifth, lookArgs.sixth, lookArgs.seventh, lookArgs.eighth, lookArgs.ninth, lookArgs.tenth, lookArgs.eleventh, lookArgs.twelfth);
        this.purchasePrefs = new CommunityPrefScreen(communityArgs.first, communityArgs.second, communityArgs.third, communityArgs.fourth, communityArgs.fifth, communityArgs.sixth);
        this.advancedScreen = new SettingsScreen(advancedArgs.first, advancedArgs.second, advancedArgs.third, advancedArgs.fourth, advancedArgs.fifth, advancedArgs.sixth, advancedArgs.seventh);
        this.licensePrefs = new ExtraPrefScreen(extraArgs.first, extraArgs.second);
        // Child order is features, look, extra, community, advanced, the same order createScreen
        // appends them in the default branch.
        this.children = CollectionsKt.listOf(new BasePrefScreen[]{(BasePrefScreen) this.generalPrefs, (BasePrefScreen) this.accountPrefs, this.licensePrefs, (BasePrefScreen) this.purchasePrefs, (BasePrefScreen) this.advancedScreen});
        this.holder = settingsContext.colorSettings;
        this.primarySource = null;
        this.secondarySource = null;
    }

    @Override
    public final List getChildren() {
        // Both branches return the same field; the list differs only by which constructor filled
        // it.
        switch (this.mode) {
            case 0:
                return this.children;
            default:
                return this.children;
        }
    }

    @Override
    public final String getScreenName() {
        // Only the advanced screen has a name; the root and any other mode yield null.
        switch (this.mode) {
            case 0:
                return "pref_screen_advanced";
            default:
                return null;
        }
    }

    @Override
    public SettingsScreen2 createScreen(final SettingsActivity activity, final AlertContext alertContext) {
        // The root screen gets its own SettingsScreen2 with the constant 4; the advanced screen
        // falls back to the base screen.
        switch (this.mode) {
            case 1:
                return new SettingsScreen2(activity, alertContext, 4);
            default:
                return super.createScreen(activity, alertContext);
        }
    }

    @Override
    public final PreferenceScreen createScreen(final SettingsActivity activity, PreferenceScreenBuilder preferenceScreenBuilder) {
        switch (this.mode) {
            case 0:
                // Nested builder keyed by this screen's key; it collects the entries below and is
                // attached to the parent only after build.
                PreferenceScreenBuilder advancedBuilder = new PreferenceScreenBuilder(preferenceScreenBuilder, this.key);
                advancedBuilder.titleRes = R.string.pref_advanced;
                advancedBuilder.iconRes = R.drawable.ic_ip_act_dots_three;
                advancedBuilder.showSummary = false;
                advancedBuilder.nested = true;
                PrefEntry appInfoItem = new PrefEntry("KEY_APP_INFO");
                appInfoItem.titleRes = R.string.app_options_info;
                appInfoItem.iconRes = R.drawable.ic_ip_act_info;
                // The version shown in the summary is this fixed literal, not read at runtime.
                appInfoItem.summary = context.getString(R.string.pref_app_info_summary, "1.15.15");
                appInfoItem.onClick = new AppSettingsLauncher(this, 0);
                // createAndAttach receives the finished previous entry with the next key and
                // returns the entry to fill next; the chain ends where an entry is passed to add
                // directly, as with set launcher below.
                PrefEntry backupItem = MessageBuilder.createAndAttach(advancedBuilder, appInfoItem, "KEY_BACKUP");
                // Title joins the backup name and the beta note with the space separator resource.
                backupItem.title = ErrorLogger.joinStrings(context, R.string.concatenation_space, R.string.pref_backup_and_restore, R.string.beta_feature_note, null, null, 24);
                backupItem.iconRes = R.drawable.ic_ip_act_floppy_disk;
                backupItem.onClick = new IndexedCallback(3, this);
                PrefEntry changelogItem = MessageBuilder.createAndAttach(advancedBuilder, backupItem, "KEY_CHANGELOG");
                changelogItem.titleRes = R.string.pref_changelog;
                changelogItem.iconRes = R.drawable.ic_ip_act_file;
                changelogItem.onClick = new ChangelogClick(this);
                PrefEntry setLauncherItem = MessageBuilder.createAndAttach(advancedBuilder, changelogItem, "KEY_SET_LAUNCHER");
                setLauncherItem.titleRes = R.string.pref_switch_launcher;
                setLauncherItem.iconRes = R.drawable.ic_ip_act_home;
                setLauncherItem.onClick = new SetLauncherClick(this);
                advancedBuilder.add(setLauncherItem);
                // areEqual is null-safe, so a missing or non-true value leaves the uninstall entry
                // out; when present it sits between set launcher and restart.
                if (Intrinsics.areEqual(PrefKeys.get("show_uninstall_launcher_button"), Boolean.TRUE)) {
                    PrefEntry uninstallItem = new PrefEntry("KEY_UNINSTALL_LAUNCHER");
                    uninstallItem.titleRes = R.string.uninstall_launcher;
                    uninstallItem.iconRes = R.drawable.ic_ip_act_delete;
                    uninstallItem.onClick = new UninstallClick(this);
                    advancedBuilder.add(uninstallItem);
                }
                PrefEntry restartItem = new PrefEntry("KEY_RESTART_LAUNCHER");
                restartItem.titleRes = R.string.pref_restart_launcher;
                restartItem.iconRes = R.drawable.ic_ip_act_replay;
                restartItem.summaryRes = R.string.pref_restart_launcher_summary;
                restartItem.onClick = new RestartClick();
                advancedBuilder.add(restartItem);
                // Read once so the privacy and terms click handlers share the same acceptedVersion
                // listener.
                final ActionListener acceptedVersion = ((TermsAcceptanceManager) this.purchasePrefs).acceptedVersion;
                PrefEntry privacyItem = new PrefEntry("KEY_PRIVACY_POLICY");
                privacyItem.titleRes = R.string.terms_privacy_policy;
                privacyItem.onClick = new LinkCallback(2, this, acceptedVersion);
                PrefEntry tosItem = MessageBuilder.createAndAttach(advancedBuilder, privacyItem, "KEY_TOS");
                tosItem.titleRes = R.string.terms_terms_of_service;
                tosItem.onClick = new StyleBinder(2, this, acceptedVersion);
                PrefEntry analyticsItem = MessageBuilder.createAndAttach(advancedBuilder, tosItem, "KEY_ANALYTICS");
                analyticsItem.titleRes = R.string.analytics;
                analyticsItem.onClick = new AppSettingsLauncher(this, 1);
                advancedBuilder.add(analyticsItem);
                ((LicensesPreference) this.licensePrefs).createScreen(activity, advancedBuilder);
                PreferenceScreen advancedGroup = advancedBuilder.build();
                preferenceScreenBuilder.add(advancedGroup);
                return advancedGroup;
            default:
                PreferenceScreenBuilder rootBuilder = new PreferenceScreenBuilder(preferenceScreenBuilder, this.key);
                String string = context.getString(R.string.pref_title);
                // Pro licenses show the plain settings title; otherwise the free version name is
                // joined with it using the newline separator.
                rootBuilder.title = ((SettingsHolder) this.settingsContext.colorSettings).getLicenseState().isPro ? string : ErrorLogger.joinStrings(context, R.string.concatenation_newline, 0, R.string.free_version_name, string, null, 18);
                rootBuilder.showSummary = false;
                ((FeaturesPrefScreen) this.generalPrefs).createScreen(activity, rootBuilder);
                ((LookPreferences) this.accountPrefs).createScreen(activity, rootBuilder);
                // The yearly usage stats entry appears only when the statistics report
                // availability, between look and the pro entry.
                if (((NewYearStatistics) this.statisticsValue).isAvailable()) {
                    NewYearStatistics.Companion.getClass();
                    int year = NewYearStatistics.currentYear();
                    PrefEntry usageStatsItem = new PrefEntry("KEY_USAGE_STATS");
                    usageStatsItem.title = context.getString(R.string.pref_yearly_usage_stats, Integer.valueOf(year));
                    usageStatsItem.iconRes = R.drawable.ic_deprecated_rewind;
                    usageStatsItem.onClick = new TrackedId(3, this);
                    rootBuilder.add(usageStatsItem);
                }
                PrefEntry proItem = new PrefEntry("KEY_NIAGARA_PRO");
                // Promo text is requested for the settings source; the same object supplies title,
                // summary and the click handler's data.
                PromoText promoText = this.settingsContext.breakerStatus.updateState(ProOpenSource.SETTINGS, true);
                proItem.title = promoText.title;
                proItem.summary = promoText.summary;
                proItem.iconRes = R.drawable.ic_ip_act_niagara_pro;
                proItem.onClick = new ScrollHolder(promoText);
                rootBuilder.add(proItem);
                ((ExtraPrefScreen) this.licensePrefs).createScreen(activity, rootBuilder);
                ((CommunityPrefScreen) this.purchasePrefs).createScreen(activity, rootBuilder);
                ((SettingsScreen) this.advancedScreen).createScreen(activity, rootBuilder);
                // Built, attached to the parent builder and returned, as in the advanced branch.
                PreferenceScreen rootGroup = rootBuilder.build();
                preferenceScreenBuilder.add(rootGroup);
                return rootGroup;
        }
    }
}
