/*
 * Runs one of many unrelated small tasks, chosen by caseId, each reading its two captured values
 * and the invoke argument as the types that case casts them to. The cases fall into a few groups:
 * database writes and reads on a SQLiteConnection, dialog sheets built on a DialogBuilder, an icon
 * timestamp pass that feeds a ResultCollector, and small view, coroutine, player and handler
 * actions. Most cases return Unit, but the insert and count cases return what the database call
 * gives back. Whatever any case throws leaves invoke through rethrow with its type unchanged.
 */
package app.launcher;

import common.DialogUtils;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;
import dralalio.launcher.niagarald.LicenseManager;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.text.FontManager;
import dralalio.launcher.text.FontOptionsDialog;
import dralalio.launcher.text.RemoteFont;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.serialization.SerializationException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * The cases of the shrinker-merged DialogStepRunner that no caller in the code constructs (its
 * callers build kinds 11, 12, 13, 18, 19 and 26); capture1 and capture2 must be of the types the
 * chosen case casts them to.
 * Kind 20 (the wellbeing survey's apps) and kind 28 (the font chooser, which FontReloadTask builds)
 * are back in DialogStepRunner.
 */
public final class DialogStepRunnerOrphans implements Function1 {
    /**
     * Holds one captured value each; what they must be depends on caseId and is only checked when
     * invoke casts them.
     */
    public final Object capture1;
    /**
     * Selects the switch branch. Values with no case of their own, such as 11 to 13, 18 to 20, 26
     * and anything from 28 up or below 0, all run the default branch.
     */
    public final int caseId;
    public final Object capture2;

    /**
     * Stores the values without checks, so a capture of the wrong type fails only later, as a
     * ClassCastException inside invoke.
     */
    public DialogStepRunnerOrphans(int caseId, Object capture1, Object capture2) {
        this.caseId = caseId;
        this.capture1 = capture1;
        this.capture2 = capture2;
    }

    /**
     * The argument's type also depends on the case: a connection, a dialog builder, a collector, a
     * view, a holder or a coroutine scope. Cases 4, 8 and 14 return the insert result and case 10
     * an Integer; all others return Unit.
     */
    @Override
    public final Object invoke(Object argument) {
        // Wraps the whole switch so that any throwable, checked or not, goes through rethrow and
        // not a wrapping exception.
        try {
            switch (this.caseId) {
                // Binds the captured activity row through the handler's dispatcher on the
                // connection the caller supplies, so it runs inside that caller's database work.
                case 0: {
                    AppChangeHandler appChangeHandler = (AppChangeHandler) this.capture1;
                    ActivityRow activityRow = (ActivityRow) this.capture2;
                    SQLiteConnection connection = (SQLiteConnection) argument;
                    appChangeHandler.dispatcher.bindActivity(connection, activityRow);
                    return Unit.INSTANCE;
                }
                // Builds the invitation to the digital wellbeing initiative, with the initiative's
                // name put into the prompt.
                case 1: {
                    CharSequence initiativeName = (CharSequence) this.capture1;
                    SurveyStepTwentyFive surveyStep = (SurveyStepTwentyFive) this.capture2;
                    DialogBuilder builder = (DialogBuilder) argument;
                    Context context = builder.context;
                    builder.setTitle(context.getText(R.string.digital_wellbeing_initiative), null);
                    builder.iconRes = R.drawable.ic_ip_act_sapling;
                    builder.hasIcon = true;
                    builder.cancelable = true;
                    DialogUtils.addMessage(builder,
                            context.getString(R.string.wellbeing_feature_join_initiative_prompt, initiativeName),
                            false, 14);
                    builder.addLink(builder.context.getText(R.string.wellbeing_initiative_v2_overall_goal),
                            "https://help.app.example/article/120-digital-wellbeing-initiative");
                    SurveyStepTwentyFive.addIntro(builder);
                    SurveyStepTwentyFive.addDetails(builder);
                    // Both buttons use a StepAction on the same survey step; the last argument, 0
                    // for joining and 1 for declining, is what tells them apart.
                    DialogUtils.addTextAndButtons(builder, context.getText(R.string.button_count_me_in),
                            new StepAction(surveyStep, null, 0), 2);
                    builder.setNegativeButton(context.getText(R.string.button_no_thanks),
                            new StepAction(surveyStep, null, 1));
                    return Unit.INSTANCE;
                }
                // Builds the confirmation sheet for a vote on an app; the app label is first
                // wrapped by the quotation-marks string and then put into the description.
                case 2: {
                    AppItem2 appItem = (AppItem2) this.capture1;
                    ActionHelper actionHelper = (ActionHelper) this.capture2;
                    DialogBuilder builder = (DialogBuilder) argument;
                    builder.tag = "confirm_individual_vote";
                    Context context = builder.context;
                    builder.setTitle(context.getText(R.string.confirm_choice_dialog_title), null);
                    DialogUtils.addMessage(builder,
                            context.getString(R.string.confirm_choice_dialog_description,
                                    context.getString(R.string.quotation_marks, appItem.label)),
                            false, 14);
                    // The two choices differ only in their index and in the last VoteOptionAction
                    // argument: 0 for the default option and 1 for the icon pack option.
                    DialogUtils.addNegativeItem(builder, 0, context.getText(R.string.option_default), null,
                            new VoteOptionAction(actionHelper, appItem, null, 0), null, false, 884);
                    DialogUtils.addNegativeItem(builder, 1, context.getText(R.string.anycons), null,
                            new VoteOptionAction(actionHelper, appItem, null, 1), null, false, 884);
                    // Neither the confirm nor the go-back button gets an action here, so any
                    // effect of choosing has to come from the option actions above.
                    DialogUtils.addTextAndButtons(builder, context.getText(R.string.button_confirm), null, 6);
                    builder.setNegativeButton(context.getText(R.string.button_go_back), null);
                    return Unit.INSTANCE;
                }
                // Applies the holder's icon to the shortcut view passed in, within the captured
                // bounds.
                case 3: {
                    ShortcutIconHolder holder = (ShortcutIconHolder) this.capture1;
                    Rect rect = (Rect) this.capture2;
                    ShortcutViewCompat.applyIcon((ShortcutViewCompat) argument, holder.icon, rect, 4);
                    return Unit.INSTANCE;
                }
                // Returns the DAO's insert result as it is, not Unit, so the caller of the
                // database call receives it.
                case 4: {
                    BatchNotificationManager batchNotificationManager = (BatchNotificationManager) this.capture1;
                    NotificationItem notificationItem = (NotificationItem) this.capture2;
                    SQLiteConnection connection = (SQLiteConnection) argument;
                    return batchNotificationManager.dao.insert(connection, notificationItem);
                }
                case 5: {
                    BatchNotificationManager batchNotificationManager = (BatchNotificationManager) this.capture1;
                    TrackEntry entry = (TrackEntry) this.capture2;
                    SQLiteConnection connection = (SQLiteConnection) argument;
                    batchNotificationManager.trackDao.update(connection, entry);
                    return Unit.INSTANCE;
                }
                // Replaces the stored notification items with the captured list in one DAO call on
                // the supplied connection.
                case 6: {
                    BatchNotificationManager batchNotificationManager = (BatchNotificationManager) this.capture1;
                    ArrayList items = (ArrayList) this.capture2;
                    SQLiteConnection connection = (SQLiteConnection) argument;
                    batchNotificationManager.dao.replaceAll(connection, items);
                    return Unit.INSTANCE;
                }
                case 7: {
                    GlobalSearchStore searchStore = (GlobalSearchStore) this.capture1;
                    Collection items = (Collection) this.capture2;
                    SQLiteConnection connection = (SQLiteConnection) argument;
                    searchStore.dao.replaceAll(connection, items);
                    return Unit.INSTANCE;
                }
                // Like case 4, hands back the insert result for the category.
                case 8: {
                    GlobalSearchStore searchStore = (GlobalSearchStore) this.capture1;
                    SearchCategory category = (SearchCategory) this.capture2;
                    SQLiteConnection connection = (SQLiteConnection) argument;
                    return searchStore.tagDao.insert(connection, category);
                }
                // Walks every stored item and icon record, sets their modification timestamps from
                // matching custom icons, strips their payload bytes and hands each to the
                // collector. refreshState.updatedCount grows only when a timestamp changes to a
                // non-null value.
                case 9: {
                    RefreshState refreshState = (RefreshState) this.capture1;
                    String iconKey = (String) this.capture2;
                    ResultCollector collector = (ResultCollector) argument;
                    RefreshMode onlyRefresh = RefreshMode.ONLY_REFRESH;
                    RefreshMode mode = (RefreshMode) refreshState.mode;
                    Database database = (Database) refreshState.database;
                    Map iconsByKey;
                    // Only the two auto-restore modes look up custom icons. In any other mode the
                    // map stays empty, so outside ONLY_REFRESH every lookup misses and every
                    // timestamp is set to null.
                    if (mode != RefreshMode.IA_AUTOCORRECT_AND_RESTORE && mode != RefreshMode.IA_AUTO_RESTORE) {
                        iconsByKey = EmptyMapHolder.INSTANCE;
                    } else {
                        androidx.room.RoomDatabase driver = database.customIconDao().database;
                        AnyconsIconKey anyconsKey = null;
                        // A key that fails to parse throws SerializationException, which is
                        // swallowed; anyconsKey stays null and the plain lookup on the whole key
                        // is used.
                        try {
                            anyconsKey = AnyconsIconKeyParser.parse(iconKey);
                        } catch (SerializationException e) {
                            // Not an Anycons key; fall back to a plain lookup.
                        }
                        Iterable icons;
                        if (anyconsKey != null) {
                            AnyconsStyle style = anyconsKey.style;
                            // Builds the pattern from the style's serialized form and ends it in
                            // %, the SQL wildcard, so that one query covers every icon of that
                            // style.
                            String pattern = "~nld." + style.getSerialized() + ".%";
                            icons = (List) QueryRunner.runBlocking(driver, true, false, new IconQuery(pattern, 2));
                        } else {
                            icons = (List) QueryRunner.runBlocking(driver, true, false, new IconQuery(iconKey, 4));
                        }
                        // Sizes the map from the icon count, with 10 used as the default count,
                        // and then raises the capacity to at least 16; for example, a capacity
                        // below 16 becomes 16.
                        int capacity = MapSizing.mapCapacity(IterableSizing.sizeOrDefault(icons, 10));
                        int initialCapacity = capacity < 16 ? 16 : capacity;
                        iconsByKey = new LinkedHashMap<>(initialCapacity);
                        // Later icons with an equal key replace earlier ones. The lookups below
                        // build ItemKey values, so the stored keys must compare equal to
                        // ItemKey(id, kind) to be found.
                        for (Object icon : icons) {
                            iconsByKey.put(((CustomIconInfo2) icon).key, icon);
                        }
                    }
                    // Reads all items before the record buffer is cleared, so the buffer is
                    // emptied just before it is filled again through the collector.
                    NotificationItem[] items = database.getItemStore().getAll();
                    ((RecordBuffer) refreshState.record).clear();
                    for (NotificationItem item : items) {
                        if (mode != onlyRefresh) {
                            int id = item.id;
                            // Items are matched with kind 0 and icon records with kind 2, so the
                            // same id can map to different custom icons.
                            CustomIconInfo2 info = (CustomIconInfo2) iconsByKey.get(new ItemKey(id, 0));
                            Long newValue;
                            if (info != null) {
                                newValue = info.lastModified;
                            } else {
                                newValue = null;
                            }
                            // areEqual treats two nulls as equal. For example, a timestamp of null
                            // with a matching icon modified at 500 becomes 500 and counts once; a
                            // timestamp of 500 with no match becomes null and does not count.
                            if (!Intrinsics.areEqual(item.timestamp, newValue)) {
                                item.timestamp = newValue;
                                if (newValue != null) {
                                    refreshState.updatedCount++;
                                }
                            }
                        }
                        // The payload is replaced by an empty array before collecting, so
                        // collected items carry no data bytes.
                        item.data = new byte[0];
                        collector.collect(item);
                    }
                    IconDatabase iconDatabase = database.getIconDatabase();
                    // Icon records come from a blocking query on the icon database, and the icon
                    // cache is refreshed before they are processed.
                    Iterable iconRecords = (List) QueryRunner.runBlocking(iconDatabase.connection, true, false,
                            new IconDatabaseQuery(iconDatabase, 9));
                    ((IconCache) refreshState.iconCache).refresh();
                    for (IconRecord icon : (Iterable<IconRecord>) iconRecords) {
                        if (mode != onlyRefresh) {
                            int id = icon.id;
                            CustomIconInfo2 info = (CustomIconInfo2) iconsByKey.get(new ItemKey(id, 2));
                            Long newValue;
                            if (info != null) {
                                newValue = info.lastModified;
                            } else {
                                newValue = null;
                            }
                            Logger logger = LogHolder.LOGGER;
                            Long oldValue = icon.lastModified;
                            // In every mode except ONLY_REFRESH, each icon record is logged with
                            // its old and new timestamp, whether or not it changes.
                            logger.log(icon + ": old=" + oldValue + " new=" + newValue);
                            if (!Intrinsics.areEqual(icon.lastModified, newValue)) {
                                icon.lastModified = newValue;
                                if (newValue != null) {
                                    refreshState.updatedCount++;
                                }
                            }
                        }
                        // Both image byte arrays are emptied, as the item payload was above,
                        // before the record is collected.
                        icon.bitmap = new byte[0];
                        icon.thumbnail = new byte[0];
                        collector.collectIcon(icon);
                    }
                    return Unit.INSTANCE;
                }
                // Prepares the captured SQL, lets the dispatcher's target bind its parameters,
                // steps once and returns the first column of the first row as an int, or 0 when
                // there is no row. For example, a count query that yields 7 returns 7; the long is
                // cast to int, so values outside the int range are truncated.
                case 10: {
                    String sql = (String) this.capture1;
                    TaskDispatcher dispatcher = (TaskDispatcher) this.capture2;
                    SQLiteStatement statement = ((SQLiteConnection) argument).prepare(sql);
                    int result;
                    try {
                        ((StatementBinder) dispatcher.target).bind(statement);
                        result = statement.step() ? (int) statement.getLong(0) : 0;
                    } finally {
                        // Closes the statement in finally so that it is released even when binding
                        // or stepping throws.
                        statement.close();
                    }
                    return result;
                }
                case 14: {
                    CustomIconStore store = (CustomIconStore) this.capture1;
                    CustomIconInfo2 info = (CustomIconInfo2) this.capture2;
                    SQLiteConnection connection = (SQLiteConnection) argument;
                    return store.dao.insert(connection, info);
                }
                // Builds the consent sheet for app categorization. Only reason ordinals 0 and 1
                // are accepted, and both build the same sheet; any other ordinal throws
                // NoWhenBranchMatchedException before anything is added.
                case 15: {
                    ConsentReason reason = (ConsentReason) this.capture1;
                    ConsentCallback callback = (ConsentCallback) this.capture2;
                    DialogBuilder builder = (DialogBuilder) argument;
                    Context context = builder.context;
                    builder.setTitle(context.getString(R.string.allow_dialog_title,
                            context.getString(R.string.app_categorization_title)), null);
                    int ordinal = reason.ordinal();
                    if (ordinal != 0 && ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Each information item gets a fresh Object as its id, so none of them can
                    // collide with another item.
                    DialogUtils.addNegativeItem(builder, new Object(),
                            context.getText(R.string.app_categorization_feature_icon_suggestions_title),
                            context.getText(R.string.app_categorization_feature_icon_suggestions_description_2),
                            builder.getDrawable(R.drawable.ic_ip_act_suggestion), null, false, 880);
                    DialogUtils.addNegativeItem(builder, new Object(),
                            context.getText(R.string.app_categorization_improving_suggestions),
                            context.getText(R.string.app_categorization_improving_suggestions_description),
                            builder.getDrawable(R.drawable.ic_ip_act_clean_up), null, false, 880);
                    DialogUtils.addNegativeItem(builder, new Object(),
                            context.getString(R.string.app_categorization_notice_privacy),
                            context.getString(R.string.app_categorization_notice_privacy_description_2),
                            builder.getDrawable(R.drawable.ic_ip_act_shield), null, false, 1008);
                    builder.setNegativeButton(context.getText(R.string.button_learn_more),
                            new HelpLinkAction(3, 1, null));
                    builder.addSpacing();
                    // The closing message names the settings path to the feature, made by
                    // formatting the four preference titles into one string.
                    DialogUtils.addMessage(builder,
                            context.getString(R.string.disable_at_any_time,
                                    ExpansionAnimatorFactory.formatString(context, R.string.pref_title,
                                            R.string.pref_advanced, R.string.analytics,
                                            R.string.app_categorization_title)),
                            true, 12);
                    DialogUtils.addTextAndButtons(builder, context.getText(R.string.button_continue),
                            new ConsentAction(callback, null, 0), 2);
                    ConsentAction cancelAction = new ConsentAction(callback, null, 1);
                    builder.setNegativeButton(builder.context.getText(R.string.button_cancel), cancelAction);
                    return Unit.INSTANCE;
                }
                // Opens a text input for a hex theme color, prefilled with the current color
                // without alpha, or left empty when the captured color is null; the navigator goes
                // to the SwitchFunction3 that receives the result.
                case 16: {
                    Integer currentColor = (Integer) this.capture1;
                    Navigator navigator = (Navigator) this.capture2;
                    DialogBuilder builder = (DialogBuilder) argument;
                    builder.setTitle("Custom Theme Color");
                    DialogUtils.addTextInput(builder,
                            currentColor != null ? ColorUtils.formatColor(currentColor.intValue(), false) : null,
                            "Enter color hex code", "#03004C", 0, 0, null, new DispatchFunction2(1),
                            new SwitchFunction3(2, navigator), null, 1272);
                    return Unit.INSTANCE;
                }
                // Reads the host's current job before overwriting it, then launches a new job in
                // the owner's lifecycle scope. The old job, the host, the owner and the passed
                // scope all go to the new coroutine body.
                case 17: {
                    SnackbarHost host = (SnackbarHost) this.capture1;
                    LifecycleHost owner = (LifecycleHost) this.capture2;
                    CoroutineScope scope = (CoroutineScope) argument;
                    RunningJob previousJob = host.job;
                    host.job = LaunchDefaults.launch$default(LifecycleScopes.scopeOf(owner), null, null, new WidgetPreviewLoaderXOrphans(previousJob, host, owner, scope, null, 8), 3, null);
                    return Unit.INSTANCE;
                }
                // Releases the player while holding the owner's monitor, so the release cannot
                // overlap other code that synchronizes on the same owner.
                case 21: {
                    PlayerOwner owner = (PlayerOwner) this.capture1;
                    Player player = (Player) this.capture2;
                    synchronized (owner) {
                        player.release();
                    }
                    return Unit.INSTANCE;
                }
                case 22: {
                    AutoRestoreFlag autoRestoreFlag = (AutoRestoreFlag) this.capture1;
                    ArrayList flags = (ArrayList) this.capture2;
                    SQLiteConnection connection = (SQLiteConnection) argument;
                    autoRestoreFlag.dao.replaceAll(connection, flags);
                    return Unit.INSTANCE;
                }
                // Shows the backup restore failure caused by an invalid version, with an update
                // prompt; the BACKUP tag groups it with the backup-created sheet of case 24.
                case 23: {
                    String title = (String) this.capture1;
                    BackupRestoreContext restoreContext = (BackupRestoreContext) this.capture2;
                    DialogBuilder builder = (DialogBuilder) argument;
                    builder.setTitle(title);
                    builder.tag = "BACKUP";
                    DialogUtils.setTitleAndOptions(builder,
                            MessageBuilder.setTextAndGet(builder.context,
                                    R.string.backup_restore_failed_cause_invalid_version, builder, 6,
                                    R.string.update_prompt_positive),
                            null, false, false, new LauncherActionContinuation(restoreContext, null, 5), 30);
                    return Unit.INSTANCE;
                }
                // Builds the backup-created sheet, putting the file name into its description and
                // following it with next-step items.
                case 24: {
                    File file = (File) this.capture1;
                    BackupRestoreContext restoreContext = (BackupRestoreContext) this.capture2;
                    DialogBuilder builder = (DialogBuilder) argument;
                    Context context = builder.context;
                    builder.setTitle(context.getText(R.string.backup_creation_successful_dialog_title), null);
                    builder.tag = "BACKUP";
                    builder.iconRes = R.drawable.ic_ip_act_check_circle;
                    builder.hasIcon = true;
                    String name = file.getName();
                    DialogUtils.addMessage(builder,
                            StringFormatter.format(context,
                                    R.string.backup_creation_successful_dialog_description, new FormatArg(2, name)),
                            false, 14);
                    DialogUtils.addDescription(builder, context.getText(R.string.header_next_steps));
                    DialogUtils.showPositiveDialog(builder, new Object(),
                            context.getText(R.string.share_backup),
                            context.getText(R.string.backup_creation_successful_item_share_backup_description),
                            builder.getDrawable(R.drawable.ic_ip_act_share),
                            new LauncherActionContinuation2(5, restoreContext, file), 464);
                    // The pro backup item appears only while the license is active and no pro
                    // purchase is recorded, meaning getProLicense is null or has a null purchase.
                    if (((LicenseManager) restoreContext.licenseManager).getLicenseState().active) {
                        ProLicense proLicense = ((LicenseManager) restoreContext.licenseManager).getProLicense();
                        if ((proLicense != null ? proLicense.purchase : null) == null) {
                            DialogUtils.showPositiveDialog(builder, new Object(),
                                    context.getText(R.string.backup_creation_successful_item_backup_pro_title),
                                    context.getText(R.string.backup_creation_successful_item_backup_pro_description),
                                    builder.getDrawable(R.drawable.ic_ip_act_niagara_pro),
                                    new ItemAction(restoreContext, 3), 464);
                        }
                    }
                    DialogUtils.showPositiveDialog(builder, new Object(),
                            context.getText(R.string.button_open_downloads), null,
                            builder.getDrawable(R.drawable.ic_ip_act_download), new DefinitionFactoryOrphans(7), 468);
                    builder.autoDismiss = false;
                    DialogUtils.addTextAndButtons(builder, context.getText(R.string.button_okay), null, 6);
                    return Unit.INSTANCE;
                }
                // Shows a pro benefit pop-up whose body comes from the captured benefit; its only
                // button is the free-version choice, whose UseFreeAction works on the promo
                // holder.
                case 25: {
                    FirstValue benefit = (FirstValue) this.capture1;
                    PromoHolder promoHolder = (PromoHolder) this.capture2;
                    DialogBuilder builder = (DialogBuilder) argument;
                    Context context = builder.context;
                    builder.setTitle(context.getText(R.string.pop_up_pro_benefit_title), null);
                    benefit.applyTo(builder);
                    DialogUtils.addTextAndButtons(builder, context.getText(R.string.pop_up_button_use_free_version),
                            new UseFreeAction(promoHolder, null, 0), 2);
                    return Unit.INSTANCE;
                }
                // Styles a preview line in the spec's typeface. Its pixel size is the primary text
                // dimension times the main font scale times the spec's scale; for example, 16 px
                // at 1.25 and 0.8 gives 16 px. Unit 0 is TypedValue.COMPLEX_UNIT_PX.
                case 27: {
                    TextStyleSpec spec = (TextStyleSpec) this.capture1;
                    FontOptionsDialog dialog = (FontOptionsDialog) this.capture2;
                    TextView textView = ((TextViewHolder) argument).textView;
                    textView.setTypeface(spec.typeface);
                    float specScale = spec.scale;
                    float scale = ((FontManager) dialog.manager).getMainFontScale() * specScale;
                    textView.setTextSize(0,
                            textView.getResources().getDimension(R.dimen.primary_text_size) * scale);
                    return Unit.INSTANCE;
                }
                // Any caseId without a case of its own lands here, so the captures must then be a
                // DelayedTaskHost and a TaskRunner2; it removes that runnable's pending posts from
                // the host's handler.
                default: {
                    DelayedTaskHost host = (DelayedTaskHost) this.capture1;
                    TaskRunner2 runnable = (TaskRunner2) this.capture2;
                    host.handler.removeCallbacks(runnable);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // rethrow never returns normally; it is declared to return RuntimeException only so
            // that this line can use throw and end the method.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions from the called code unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable leaves unwrapped even
        // when it is a checked exception that invoke does not declare.
        throw (T) thrown;
    }
}
