/*
 * Runs one of many unrelated actions, chosen by the opcode and given a target object, both fixed
 * at construction. The actions are: syncing stored shortcuts with those an app currently
 * publishes, recording survey answers, filling dialog builders with titles, items and buttons,
 * binding an icon row, comparing or building web search suggestions, and matching widget providers
 * or sessions. Each branch casts the target and the input to its own types, so a mismatched pair
 * fails with ClassCastException. Branches return Unit for side-effect work, Boolean for predicates
 * and handled flags, or a new Suggestion for opcode 13. No state is kept between calls beyond the
 * two final fields.
 */
package app.launcher;

import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;

import common.DialogUtils;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.UserHandle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;

import dralalio.launcher.R;
import dralalio.launcher.backup.widgets.WidgetRestoreException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

/**
 * The opcodes of the shrinker-merged ActionDispatcher7 that no live caller constructs (its callers
 * build 0 WellbeingSurveyOnboarding, 1 TermsMigrationHandler, 3 EventStateHandler and 7 ActionRunner;
 * 2 moved to ThemeColorPickerDialog); target and input must have the types the chosen
 * branch casts them to.
 */
public final class ActionDispatcher7Orphans implements Function1 {
    /**
     * Any value without its own case, including the opcodes handled elsewhere, runs the
     * widget-session comparison in the default branch.
     */
    public final int opcode;
    /**
     * Cast inside each branch to the type that branch expects; it may be null only where the
     * branch tolerates it, such as opcode 12.
     */
    public final Object target;

    public ActionDispatcher7Orphans(int opcode, Object target) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        int opcode = this.opcode;
        // Used as the published list when a user serial maps to no handle, so that package counts
        // as publishing nothing.
        Collection apps = EmptyCollections.EMPTY;
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        // Only opcode 12 sets and returns this flag; other branches ignore it.
        boolean changed = false;
        Object captured = target;
        switch (opcode) {
            // For each package in the update, this loads the stored shortcut rows and matches them
            // by uri against the shortcuts the package now publishes. It rewrites changed rows,
            // reports rows that are no longer published as removals, and adds records for newly
            // published entries, all through the collector.
            case 4:
                {
                    ShortcutUpdate update = (ShortcutUpdate) captured;
                    ShortcutRepository repository = (ShortcutRepository) update.repository;
                    ResultCollector collector = (ResultCollector) input;
                    FanOutLogger logger = Logger3.logger;
                    Set set = (Set) update.packages;
                    IconLoader3 loader = (IconLoader3) update.launcherApps;
                    IconDatabase database = (IconDatabase) update.database;
                    logger.log("updatingShortcuts of packages: " + set);
                    UserProfileManager userManager = (UserProfileManager) (Marker6) update.userManager;
                    // Created once per call and reused for every package in the loop below.
                    QuietModeChecker checker = userManager.newQuietModeChecker();
                    // Sync the stored shortcuts of each package with the ones currently published
                    for (PackageEvent event : (Set<PackageEvent>) set) {
                        long serial = event.userSerial;
                        UserHandle handle = userManager.getUserHandle(serial);
                        Collection collection;
                        try {
                            String packageName = event.packageName;
                            // A SQLException is logged and the package is skipped through the null
                            // check below, leaving its stored rows untouched.
                            collection = (List) androidx.room.util.DBUtil.performBlocking(database.connection,
                                    true, false, new AppQuery(4, serial, packageName));
                        } catch (SQLException e) {
                            ErrorLogger.log(e);
                            collection = null;
                        }
                        if (collection == null) {
                            continue;
                        }
                        Collection publishedEntries;
                        if (handle != null) {
                            String packageName = event.packageName;
                            LauncherAppsWrapper appsWrapper = (LauncherAppsWrapper) loader;
                            publishedEntries = LauncherAppsWrapper.queryActivities(appsWrapper, appsWrapper.cache,
                                    packageName, handle, null, 24);
                        } else {
                            publishedEntries = apps;
                        }
                        // Without this stop, an empty published list would send every stored row
                        // into the removal path below. When the loader is not ready or the checker
                        // matches the handle, the loop ends with break rather than continue, so
                        // packages after this one are not processed in this call.
                        if (publishedEntries.isEmpty() && (!((LauncherAppsWrapper) loader).isReady()
                                || checker.matches(handle))) {
                            break;
                        }
                        // Mutable copy: each published entry matched to a stored row is removed,
                        // so whatever is left afterwards is newly published.
                        ArrayList list = new ArrayList<>(publishedEntries);
                        for (ShortcutEntry entry : (Collection<ShortcutEntry>) collection) {
                            int size = list.size();
                            // Index of the published entry with the same uri, or -1
                            int matchIndex = -1;
                            int cursor = 0;
                            int index = 0;
                            // Scans the whole list rather than stopping at the first match, and
                            // the overflow check below is Kotlin's indexed-iteration guard.
                            while (cursor < size) {
                                Object candidate = list.get(cursor);
                                cursor++;
                                int nextIndex = index + 1;
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                ShortcutEntry other = (ShortcutEntry) candidate;
                                if (Intrinsics.areEqual(entry.getUri(), other.getUri())) {
                                    // A matched row is rewritten only when its type or flags
                                    // changed, or when forceUpdate asks for all matches; otherwise
                                    // it just counts as matched.
                                    if (entry.getType() != other.getType()
                                            || entry.getFlags() != other.getFlags()
                                            || update.forceUpdate) {
                                        try {
                                            String title = entry.getTitle();
                                            String uri = entry.getUri();
                                            long id = entry.getId();
                                            // The stored icon record is looked up by title, uri
                                            // and id. A null result is logged as an
                                            // IllegalStateException and nothing is replaced for
                                            // that entry.
                                            IconRecord oldRecord = (IconRecord) androidx.room.util.DBUtil.performBlocking(
                                                    database.connection, true, false,
                                                    new IconQuery(title, uri, id, database, 6));
                                            if (oldRecord != null) {
                                                IconRecord newRecord = ShortcutRepository.createRecord(
                                                        repository, other, 8);
                                                repository.replaceRecord(oldRecord, newRecord);
                                                collector.collect(newRecord);
                                            } else {
                                                ErrorLogger.log(new IllegalStateException("oldShortcutEntity is null"));
                                            }
                                        } catch (SQLException e) {
                                            ErrorLogger.log(e);
                                        }
                                    }
                                    // If several published entries share the uri, the last one's
                                    // index wins. For a list of A and B both with uri u,
                                    // matchIndex ends at 1 and only B is removed, so A is later
                                    // added as new.
                                    matchIndex = index;
                                }
                                index = nextIndex;
                            }
                            // A matched entry is taken out of the list so it is not added again.
                            // An unmatched stored row is treated as removed.
                            if (matchIndex >= 0) {
                                list.remove(matchIndex);
                            } else {
                                try {
                                    String title = entry.getTitle();
                                    String uri = entry.getUri();
                                    long id = entry.getId();
                                    // The query yields an Integer for the stored entry; when it is
                                    // non-null, the value is reported as a removal through an
                                    // ItemKey built with it and 2.
                                    Integer integer = (Integer) androidx.room.util.DBUtil.performBlocking(database.connection,
                                            true, false, new IconQuery(5, id, title, uri));
                                    if (integer != null) {
                                        int intValue = integer;
                                        collector.collectRemoval(new ItemKey(intValue, 2));
                                    }
                                } catch (SQLException e) {
                                    ErrorLogger.log(e);
                                }
                            }
                        }
                        // The entries left over have no stored row. Each becomes a new record, and
                        // a failure for one entry is logged without stopping the rest.
                        if (!list.isEmpty()) {
                            Logger3.logger.log("added: %s", list);
                            int size = list.size();
                            int i = 0;
                            while (i < size) {
                                Object candidate = list.get(i);
                                i++;
                                ShortcutEntry entry = (ShortcutEntry) candidate;
                                try {
                                    collector.collect(ShortcutRepository.createRecord(repository, entry, 12));
                                } catch (Exception e) {
                                    ErrorLogger.log(e);
                                }
                            }
                        }
                    }
                    return result;
                }
            // Records 1517 in the survey state, logs the tip-dismissed analytics event and returns
            // TRUE for the dialog callback.
            case 5:
                {
                    UsageBreakerSurvey survey = (UsageBreakerSurvey) captured;
                    AlertDialogHandle dialogHandle = (AlertDialogHandle) input;
                    SurveyState surveyState = survey.surveyState;
                    KProperty source = UsageBreakerSurvey.sources[0];
                    surveyState.setValue(1517);
                    Analytics.logEvent("clicked_optional_update_tip_dismissed");
                    return Boolean.TRUE;
                }
            case 6:
                {
                    // Marks the survey as completed, clears the presenter's surveyCompleted flag,
                    // and sends the usage breaker survey event with the presenter before returning
                    // TRUE.
                    UsageBreakerSurveyPresenter presenter = (UsageBreakerSurveyPresenter) captured;
                    AlertDialogHandle dialogHandle = (AlertDialogHandle) input;
                    SurveyState completedPreference = presenter.completedPreference;
                    KProperty source = UsageBreakerSurveyPresenter.delegatedProperties[0];
                    Boolean handled = Boolean.TRUE;
                    completedPreference.setValue(handled);
                    presenter.surveyCompleted = false;
                    presenter.surveyRequests.invoke(LauncherEvent.USAGE_BREAKER_SURVEY, presenter);
                    return handled;
                }
            case 8:
                {
                    // Gives the dialog the data-request title, adds a ReportAction bound to the
                    // manager, and shows it at once.
                    UsageReportManager manager = (UsageReportManager) captured;
                    DialogBuilder host = (DialogBuilder) input;
                    host.setTitle(host.context.getText(R.string.analytics_request_data));
                    host.addAction(new ReportAction(manager, null, 5));
                    host.show();
                    return result;
                }
            case 9:
                {
                    // Opens the system date settings from the license holder's context, passing
                    // the clicked view to the helper.
                    ProLicense license = (ProLicenseHolder) captured;
                    View view = (View) input;
                    AndroidCompat.startActivityOrShowError(new Intent("android.settings.DATE_SETTINGS"),
                            license.context, view);
                    return result;
                }
            case 10:
                {
                    // Builds the wallpaper location chooser without a divider, with home screen
                    // and lock screen text items and a continue button whose ContinueAction holds
                    // the shared flag.
                    Ref.BooleanRef flag = (Ref.BooleanRef) captured;
                    DialogBuilder dialog = (DialogBuilder) input;
                    dialog.setTitle(dialog.context.getText(R.string.dialog_wallpaper_location_title), null);
                    dialog.dividerEnabled = false;
                    Context context = dialog.context;
                    CharSequence homeLabel = context.getText(R.string.dialog_wallpaper_location_home_screen);
                    DialogUtils.addTextItem(dialog, WallpaperLocation.HOME_SCREEN, homeLabel, null, null, 444);
                    CharSequence lockLabel = context.getText(R.string.dialog_wallpaper_location_lock_screen);
                    DialogUtils.addTextItem(dialog, WallpaperLocation.LOCK_SCREEN, lockLabel, null, null, 444);
                    DialogUtils.addTextAndButtons(dialog, context.getText(R.string.button_continue),
                            new ContinueAction(flag, null, 6), 2);
                    return result;
                }
            case 11:
                {
                    // Binds the icon holder to this row: its item context wraps the row's expand
                    // indicator, it is bound with false and attached to the recycler, and clicks
                    // go to an ItemClickAction for the row.
                    ItemViewHolder2 itemHolder = (ItemViewHolder2) captured;
                    IconViewHolder holder = (IconViewHolder) input;
                    ImageView expandIndicator = itemHolder.expandIndicator;
                    ItemBinder helper = ItemBindings.INSTANCE;
                    holder.itemContext = new ItemContext(expandIndicator);
                    ItemBindings.bind(holder, false);
                    ViewRecycler.attach(holder);
                    holder.onClick = new ItemClickAction(1, itemHolder);
                    return result;
                }
            case 12:
                {
                    // Returns true when there is no previous suggestion or when the text differs
                    // from it, ignoring case. Locale.ROOT keeps the comparison free of
                    // locale-specific case rules. For example, "Cats" against a suggestion "cats"
                    // gives false, and any text with a null suggestion gives true.
                    Suggestion suggestion = (Suggestion) captured;
                    String text = (String) input;
                    if (suggestion != null) {
                        Locale locale = Locale.ROOT;
                        if (!text.toLowerCase(locale).equals(suggestion.text.toLowerCase(locale))) {
                            changed = true;
                        }
                    } else {
                        changed = true;
                    }
                    return changed;
                }
            case 13:
                {
                    // Trims and URL-encodes the query and puts it into the source's format
                    // template. For example, input " a b " becomes "a b", is encoded as "a%20b"
                    // and fills the template's placeholder. The Suggestion keeps the untrimmed
                    // input as its text.
                    SuggestionSource source = (SuggestionSource) captured;
                    String text = (String) input;
                    String url = String.format(source.formatTemplate,
                            Arrays.copyOf(new Object[]{Uri.encode(StringsKt.trim(text).toString())},
                            1));
                    return new Suggestion(text, url);
                }
            case 14:
                {
                    // Builds the privacy opt-in dialog: a shield icon, a title naming the web
                    // search suggestions feature, the data-usage disclaimer, an OK button wired to
                    // OptInAction for this opt-in, and a Cancel button.
                    SearchOptIn optIn = (SearchOptIn) captured;
                    DialogBuilder host = (DialogBuilder) input;
                    DialogUtils.showError(host, R.drawable.ic_ip_act_shield, 6);
                    Context context = host.context;
                    host.setTitle(context.getString(R.string.dialog_feature_and_privacy_title,
                            context.getString(R.string.web_search_suggestions)));
                    DialogUtils.setMessage(host, context.getText(R.string.web_suggestions_data_usage_disclaimer), 6);
                    DialogUtils.setTitleAndOptions(host, context.getText(R.string.button_okay), null, true, false,
                            new OptInAction(optIn, null, 10), 26);
                    DialogUtils.showPrimary(host, context.getText(R.string.button_cancel), null, 6);
                    return result;
                }
            case 15:
                {
                    // Lists every suggestion source as a checkbox item labelled from its resource
                    // and sized by its icon dimensions. The source whose statusCode equals the
                    // stored selection is checked, and a dismiss listener for this step is
                    // attached.
                    SurveyStepFortyNine step = (SurveyStepFortyNine) captured;
                    DialogBuilder dialog = (DialogBuilder) input;
                    Context context = dialog.context;
                    dialog.setTitle(context.getText(R.string.web_search_suggestions), null);
                    DialogUtils.addMessage(dialog,
                            context.getText(R.string.web_search_suggestions_description_sentence), false, 14);
                    SurveyState selection = step.state;
                    KProperty source = SurveyStepFortyNine.sources[0];
                    // Read once before the loop; each source's statusCode is unboxed for the
                    // comparison, so every source must carry a non-null code.
                    int intValue = ((Number) selection.getValue()).intValue();
                    ListIterator iterator = step.options.entries.listIterator(0);
                    while (true) {
                        // The option list's iterator must be an ItemIterator, because it is cast
                        // on every pass.
                        ItemIterator itemIterator = (ItemIterator) iterator;
                        if (!itemIterator.hasNext()) {
                            break;
                        }
                        SuggestionSource suggestionSource = (SuggestionSource) itemIterator.next();
                        Integer statusCode = suggestionSource.statusCode;
                        CharSequence text = context.getText(suggestionSource.labelRes);
                        int iconWidth = suggestionSource.iconWidth;
                        int iconHeight = suggestionSource.iconHeight;
                        DialogUtils.addCheckboxItem(dialog, statusCode, text, null,
                                new IconSpec(iconWidth, iconHeight, null), null, null,
                                suggestionSource.statusCode == intValue, false, null, null, 948);
                    }
                    DialogUtils.setDismissListener(dialog, new SwitchFunction3Orphans(14, step));
                    return result;
                }
            case 16:
                {
                    // Builds the restore-failure dialog. The message is a restart hint, then the
                    // exception's message when present, then a contact note, with blank lines
                    // between them. The buttons are restart launcher and maybe later.
                    WidgetRestoreException e = (WidgetRestoreException.SystemComponentUnavailable) captured;
                    DialogBuilder host = (DialogBuilder) input;
                    Context context = host.context;
                    host.setTitle(context.getText(R.string.backup_widget_failed_to_restore));
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(context.getText(R.string.please_restart_and_try_again));
                    builder.append("\n\n");
                    String message = e.message;
                    if (message != null) {
                        // The length is taken before appending, so the span covers exactly the
                        // message. For example, a builder of length 40 and a message of length 12
                        // give a span from 40 to 52.
                        int length = builder.length();
                        builder.append(message);
                        if (FeatureFlags.monospaceErrors) {
                            Typeface typeface = Typeface.MONOSPACE;
                            builder.setSpan(MonospaceSpanFactory.create(), length,
                                    message.length() + length, 17);
                        }
                        builder.append("\n\n");
                    }
                    builder.append(context.getText(R.string.purchase_failed_contact_developer));
                    DialogUtils.setMessage(host, builder, 6);
                    DialogUtils.setTitleAndOptions(host, context.getText(R.string.pref_restart_launcher), null,
                            false, false, new dralalio.launcher.backup.widgets.WidgetRestoreAction(3, null), 30);
                    DialogUtils.showPrimary(host, context.getText(R.string.button_maybe_later), null, 6);
                    return result;
                }
            case 17:
                {
                    // True when the widget provider's component belongs to the same package as the
                    // target app.
                    AppTarget appTarget = (AppTarget) captured;
                    return Intrinsics.areEqual(((AppWidgetProviderInfo) input).provider.getPackageName(),
                            appTarget.packageName);
                }
            default:
                {
                    // True when the weak reference still points to a session equal to the captured
                    // one. A cleared reference yields null and so matches only a null session.
                    WidgetSession session = (WidgetSession) captured;
                    return Intrinsics.areEqual(((WeakReference) input).get(), session);
                }
        }
    }
}
