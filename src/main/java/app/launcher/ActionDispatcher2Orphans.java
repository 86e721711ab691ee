/*
 * A Function1 whose invoke runs one of many small actions chosen by opcode, each reading the two
 * values captured at construction (primary and secondary) and the receiver passed to invoke.
 * Dialog cases fill in a DialogBuilder: title, content, message, buttons and dismiss handler.
 * Database cases use the receiver as an open SQLiteConnection and hand a row or list to a writer,
 * while cases 7 and 10 run their own nested DBUtil.performBlocking calls. Case 10 builds a case 11
 * instance of this class for its final write. Any throwable from a case leaves invoke unchanged
 * and undeclared through rethrowUnchecked.
 */
package app.launcher;

import kotlin.jvm.internal.Ref;

import common.DialogUtils;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import android.content.Context;
import android.database.SQLException;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * The opcodes of the shrinker-merged ActionDispatcher2 that no live caller constructs (its callers
 * build 4 AppUtils and 8 DialogLambda), moved word for
 * word; the other orphans build these.
 */
public final class ActionDispatcher2Orphans implements Function1 {
    /**
     * Selects the branch in invoke; any opcode without its own case, such as 1, 3, 4, 6, 8 or
     * anything above 28, runs the default branch, which casts primary to ShortcutPayload.
     */
    public final int opcode;
    /**
     * Cast to a different type in each case; a value of the wrong type fails with
     * ClassCastException only when invoke runs, not at construction.
     */
    public final Object primary;
    public final Object secondary;

    public ActionDispatcher2Orphans(int opcode, Object primary, Object secondary) {
        this.opcode = opcode;
        this.primary = primary;
        this.secondary = secondary;
    }

    // Runs the action selected by opcode against the given receiver.
    @Override
    public final Object invoke(Object receiver) {
        // Wraps the whole switch so that every throwable, including the ClassCastExceptions from
        // the casts, goes out through rethrowUnchecked.
        try {
            int opcode = this.opcode;
            // Stays null unless a case assigns it: case 7 uses it as a success flag for its write,
            // and case 19 returns it, so no matching row gives null.
            Object result = null;
            Unit unit = Unit.INSTANCE;
            Object obj = secondary;
            Object self = primary;
            switch (opcode) {
                // Builds the confirm dialog for applying an icon pack, with a preview whose views
                // ViewSetupDispatcher(9) fills from the pack and the preview drawable, a single
                // okay option and no dismiss handler.
                case 0: {
                    IconPackInfo item = (IconPackInfo) self;
                    Drawable previewImage = (Drawable) obj;
                    DialogBuilder dialog = (DialogBuilder) receiver;
                    Context context = dialog.context;
                    dialog.setTitle(context.getText(R.string.icon_pack_apply));
                    dialog.setContent(R.layout.dialog_content_shortcut_preview,
                            new ViewSetupDispatcher(9, item, previewImage));
                    DialogUtils.setTitleAndOptions(dialog, context.getText(R.string.button_okay), null, false, false,
                            null, 62);
                    dialog.setOnDismiss(null);
                    return unit;
                }
                case 2: {
                    IconPackMode mode = (IconPackMode) self;
                    PurchaseScope purchase = (PurchaseScope) obj;
                    DialogBuilder dialog = (DialogBuilder) receiver;
                    // Only IA_AUTOCORRECT_AND_RESTORE gets the optimizing title; every other mode,
                    // including null, gets the changing title.
                    int titleRes = mode == IconPackMode.IA_AUTOCORRECT_AND_RESTORE ? R.string.optimizing_icon_pack
                            : R.string.changing_icon_pack;
                    dialog.setTitle(dialog.context.getText(titleRes));
                    // The purchase's iconPackSource must be an IconPackManager, or this cast
                    // throws before the dialog starts any work.
                    String packageName = ((IconPackManager) purchase.iconPackSource).getSelectedIconPackPackage();
                    // Starts the switch for the selected package; the tag, params and persistent
                    // state are set on the same builder after it.
                    dialog.execute(true, true, new SimpleLauncherDialogAction(packageName, purchase, null, 21));
                    dialog.tag = "ICON_PACK";
                    dialog.setParams(new DialogParams(3, 0, null));
                    dialog.state.persistent = true;
                    return unit;
                }
                // The receiver is the connection the caller opened; this branch only forwards the
                // row to the writer's pool and returns Unit.
                case 5: {
                    RangeSplitter writer = (RangeSplitter) self;
                    LaunchRow row = (LaunchRow) obj;
                    SQLiteConnection session = (SQLiteConnection) receiver;
                    writer.pool.insert(session, row);
                    return unit;
                }
                // Collects an ItemKey of type 2 for each id the first read returns, then builds
                // shortcuts from the launcher activities of every user profile and writes them to
                // the icon database. computing becomes true only when both the read and the write
                // succeed.
                case 7: {
                    ObjectHolder holder = (ObjectHolder) self;
                    Ref.BooleanRef computing = (Ref.BooleanRef) obj;
                    ResultCollector results = (ResultCollector) receiver;
                    ShortcutRepository repository = ((CacheRefresher) holder.firstSlot).getRepository();
                    IconDatabase iconDb = ((Database) holder.secondSlot).getIconDatabase();
                    Unit loaded;
                    try {
                        // Runs StatementRunner(7) read-only on the icon connection; its result is
                        // cast to a list of numbers, each narrowed to an int id.
                        List iconApplied = (List) androidx.room.util.DBUtil.performBlocking(iconDb.connection, true, false,
                                new StatementRunner(7));
                        if (!iconApplied.isEmpty()) {
                            Iterator iterator = iconApplied.iterator();
                            while (iterator.hasNext()) {
                                int id = ((Number) iterator.next()).intValue();
                                results.collect(new ItemKey(id, 2));
                            }
                        }
                        loaded = unit;
                    } catch (SQLException e) {
                        ErrorLogger.log(e);
                        loaded = null;
                    }
                    if (loaded != null) {
                        // Activities are appended user by user in the order getUserHandles returns
                        // them, so entries, and therefore shortcuts, keep that order.
                        ArrayList users = ((UserProfileManager) holder.fourthSlot).getUserHandles();
                        ArrayList entries = new ArrayList<>();
                        int size = users.size();
                        int i = 0;
                        while (i < size) {
                            Object element = users.get(i);
                            i++;
                            UserHandle user = (UserHandle) element;
                            LauncherAppsWrapper apps = (LauncherAppsWrapper) holder.fifthSlot;
                            CollectionsKt.addAll(entries, LauncherAppsWrapper.getActivityList(apps, apps.launcherApps, null, user, null, 24));
                        }
                        // Presizes the list to the number of entries; for example, 30 activities
                        // across two profiles give a capacity of 30.
                        ArrayList shortcuts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
                        int entryCount = entries.size();
                        int j = 0;
                        while (j < entryCount) {
                            Object element = entries.get(j);
                            j++;
                            shortcuts.add(ShortcutRepository.buildShortcut(repository, (LauncherEntry) element, 12));
                        }
                        try {
                            // Writes the built shortcut list in a transaction through
                            // ActionDispatcher2 kind 25; an SQLException here is logged and leaves
                            // result null.
                            androidx.room.util.DBUtil.performBlocking(iconDb.connection, false, true,
                                    new ActionDispatcher2(25, iconDb, shortcuts));
                            result = unit;
                        } catch (SQLException e) {
                            ErrorLogger.log(e);
                        }
                        // result is non-null only when the write above returned normally, so a
                        // failed write leaves computing.element untouched.
                        if (result != null) {
                            computing.element = true;
                        }
                    }
                    // Returns Unit whether or not the work succeeded; callers learn the outcome
                    // only through the BooleanRef.
                    return unit;
                }
                // Dialog telling the user that notifications must be enabled; its change-settings
                // button runs EnableNotificationsAction with the usage keys and breaker state.
                case 9: {
                    UsageKeys usageKeys = (UsageKeys) self;
                    BreakerSnapshotState breakerState = (BreakerSnapshotState) obj;
                    DialogBuilder dialog = (DialogBuilder) receiver;
                    Context context = dialog.context;
                    DialogUtils.setMessage(dialog,
                            MessageBuilder.setTextCheck(context, R.string.usage_breaker_no_notifications,
                            dialog, R.string.please_enable_notifications), 6);
                    DialogUtils.setTitleAndOptions(dialog, context.getText(R.string.button_change_settings), null,
                            false, false, new EnableNotificationsAction(usageKeys, breakerState, null), 30);
                    dialog.setOnDismiss(null);
                    return unit;
                }
                // Looks up an existing row by the batch state's id, name and path and resolves the
                // entry's value from it; the receiving connection is not used, as every step runs
                // its own performBlocking on dao.db.
                case 10: {
                    NotificationDao dao = (NotificationDao) self;
                    BatchLookupResult lookup = (BatchLookupResult) obj;
                    SQLiteConnection session = (SQLiteConnection) receiver;
                    BatchEntry batchEntry = lookup.entry;
                    BatchState info = lookup.state;
                    long id = info.id;
                    String name = info.name;
                    String path = info.path;
                    androidx.room.RoomDatabase api = dao.db;
                    Long existingId = (Long) androidx.room.util.DBUtil.performBlocking(api, true, false,
                            new LookupCallable(id, name, path));
                    // Found id, for example 42: info.resolvedId and batchEntry.resolvedValue both
                    // become 42 after StateUpdater(1) runs. Not found: resolvedValue becomes the
                    // number StateUpdater(0) returns.
                    if (existingId != null) {
                        info.resolvedId = existingId;
                        androidx.room.util.DBUtil.performBlocking(api, false, true, new StateUpdater(dao, info, 1));
                        batchEntry.resolvedValue = existingId;
                    } else {
                        batchEntry.resolvedValue = ((Number) androidx.room.util.DBUtil.performBlocking(api, false, true,
                                new StateUpdater(dao, info, 0))).longValue();
                    }
                    // Must run after resolvedValue is set, because case 11 writes batchEntry
                    // through dao.writer.
                    androidx.room.util.DBUtil.performBlocking(api, false, true, new ActionDispatcher2Orphans(11, dao, batchEntry));
                    return unit;
                }
                case 11: {
                    NotificationDao dao = (NotificationDao) self;
                    BatchEntry batchEntry = (BatchEntry) obj;
                    SQLiteConnection session = (SQLiteConnection) receiver;
                    dao.writer.execute(session, batchEntry);
                    return unit;
                }
                // Theme tip dialog whose button runs LauncherActionContinuationOrphans kind 11
                // with the pref view; dismissing it calls ThemeCallback kind 7 with the onboarding
                // manager.
                case 12: {
                    OnboardingManager onboarding = (OnboardingManager) self;
                    View pref = (View) obj;
                    DialogBuilder dialog = (DialogBuilder) receiver;
                    Context context = dialog.context;
                    dialog.setTitle(context.getText(R.string.theme_pro_tip_title));
                    // The message reads as the tip text followed by the settings path in brackets,
                    // for example "<tip> (<title> > <look> > <themes>)", with the path built by
                    // buildPathLabel from three string resources.
                    SpannableStringBuilder message = new SpannableStringBuilder();
                    message.append(context.getText(R.string.theme_pro_tip_dialog_message));
                    message.append(" (");
                    message.append(ExpansionAnimatorFactory.buildPathLabel(context, R.string.pref_title,
                            R.string.pref_category_look, R.string.pref_themes));
                    message.append(")");
                    DialogUtils.setMessage(dialog, message, 6);
                    DialogUtils.setTitleAndOptions(dialog, context.getText(R.string.theme_pro_tip_dialog_button), null,
                            false, false, new LauncherActionContinuationOrphans(onboarding, pref, null, 11), 30);
                    dialog.setOnDismiss(new ThemeCallback(onboarding, null, 7));
                    return unit;
                }
                // Cases 13 and 14 hand a list or a single purchase record to the same writer on
                // the caller's connection.
                case 13: {
                    WriterHolder writerHolder = (WriterHolder) self;
                    ArrayList list = (ArrayList) obj;
                    SQLiteConnection session = (SQLiteConnection) receiver;
                    writerHolder.writer.writeAll(session, list);
                    return unit;
                }
                case 14: {
                    WriterHolder writerHolder = (WriterHolder) self;
                    PurchaseRecord record = (PurchaseRecord) obj;
                    SQLiteConnection session = (SQLiteConnection) receiver;
                    writerHolder.writer.execute(session, record);
                    return unit;
                }
                // Calls the callback with the widget holder and null as its second argument; a
                // null callback makes a tap do nothing, and the tapped view is not used.
                case 15: {
                    Function2 onActionClick = (Function2) self;
                    WidgetHolder widgetHolder = (WidgetHolder) obj;
                    View view = (View) receiver;
                    if (onActionClick != null) {
                        onActionClick.invoke(widgetHolder, null);
                    }
                    return unit;
                }
                // Ignores the tapped view and passes the captured event to the handler.
                case 16: {
                    SwitchingHandler handler = (SwitchingHandler) self;
                    SwitchEvent event = (SwitchEvent) obj;
                    View view = (View) receiver;
                    handler.invoke(event);
                    return unit;
                }
                // Shows the sheet's anchor with an AbstractCoroutineSequentialAction of kind 24 as
                // the callback, carrying the sheet and the license.
                case 17: {
                    PurchasePlanSheet sheet = (PurchasePlanSheet) self;
                    ProLicense2 entitlement = (ProLicense2) obj;
                    View view = (View) receiver;
                    AnimationHelper.showWithCallback(sheet.anchor, null, 0,
                            new AbstractCoroutineSequentialAction(sheet, entitlement, null, 24), 3);
                    return unit;
                }
                // Forwards the params to the store's writer on the caller's connection.
                case 18: {
                    FontSettingsStore store = (FontSettingsStore) self;
                    FontScaleParams params = (FontScaleParams) obj;
                    SQLiteConnection session = (SQLiteConnection) receiver;
                    store.writer.execute(session, params);
                    return unit;
                }
                // Reads the three scale columns for one id and variant; only the first row is
                // used, and with no row the case returns null.
                case 19: {
                    String customId = (String) self;
                    String variant = (String) obj;
                    SQLiteStatement stmt = ((SQLiteConnection) receiver)
                            .prepare("\n        SELECT scale, alphabet_scale AS alphabetScale, clock_scale AS clockScale\n        FROM RemoteFontMetadata WHERE id = ? AND variant = ?\n        ");
                    // Closing in finally releases the statement even when binding or stepping
                    // throws.
                    try {
                        stmt.bindText(1, customId);
                        stmt.bindText(2, variant);
                        if (stmt.step()) {
                            // Columns are read as doubles and narrowed to float, so values beyond
                            // float precision are rounded.
                            float scale = (float) stmt.getDouble(0);
                            float alphabetScale = (float) stmt.getDouble(1);
                            float clockScale = (float) stmt.getDouble(2);
                            result = new CustomFontScale(scale, alphabetScale, clockScale);
                        }
                    } finally {
                        stmt.close();
                    }
                    return result;
                }
                // Builds the run-command confirmation dialog: the command text shown highlighted,
                // a description, an allowed note when it applies, and run and learn-more buttons.
                case 20: {
                    SecretCommand command = (SecretCommand) self;
                    CommandHandler handler = (CommandHandler) obj;
                    DialogBuilder dialog = (DialogBuilder) receiver;
                    Context context = dialog.context;
                    dialog.setTitle(context.getText(R.string.secret_command_dialog_title));
                    // Command text is a slash, the kind name, then each argument after a dot; a
                    // kind "k" with arguments ["a", "b"] gives "/k.a.b", and no arguments give
                    // "/k".
                    StringBuilder sb = new StringBuilder("/");
                    CommandKind kind = command.kind;
                    sb.append(kind.name);
                    // rawArg is cast to a list of strings; any element that is not a String throws
                    // ClassCastException during iteration.
                    for (String arg : (List<String>) command.rawArg) {
                        sb.append('.');
                        sb.append(arg);
                    }
                    String commandText = sb.toString();
                    dialog.setContent(R.layout.dialog_content_highlighted_text,
                            new ViewActionLambdaOrphans(4, commandText));
                    SpannableStringBuilder promptText = new SpannableStringBuilder();
                    String description = kind.description;
                    // The span covers exactly the appended description, from the builder's length
                    // before the append to its length after; the blank line after it lies outside
                    // the span.
                    if (description != null) {
                        StyleSpan span = new StyleSpan(2);
                        int start = promptText.length();
                        promptText.append(description);
                        promptText.setSpan(span, start, promptText.length(), 17);
                        promptText.append("\n\n");
                    }
                    // The allowed note appears for any kind in INTERNAL_ONLY or for the SHORTCUT
                    // kind; its icon comes from the handler's context, not the dialog's.
                    if (kind.category == SettingCategory.INTERNAL_ONLY
                            || kind == CommandKind.SHORTCUT) {
                        Drawable checkIcon = handler.context.getDrawable(R.drawable.ic_ip_act_check_circle);
                        SpanUtils.appendIcon(promptText, new CenteredImageSpan(checkIcon, 1.8F, true));
                        promptText.append(context.getText(R.string.internal_secret_command_allowed));
                        promptText.append("\n\n");
                    }
                    // The general prompt always comes last, after whichever optional parts were
                    // added.
                    promptText.append(context.getText(R.string.secret_command_dialog_message));
                    DialogUtils.setMessage(dialog, promptText, 6);
                    DialogUtils.setTitleAndOptions(dialog, context.getText(R.string.secret_command_dialog_button_run),
                            null, false, false, null, 62);
                    DialogUtils.showPrimary(dialog, context.getText(R.string.button_learn_more), null, 6);
                    return unit;
                }
                // Dialog that shows the app usage code, with buttons to draft a support mail
                // containing it or to copy it, plus a cancel button.
                case 21: {
                    String code = (String) self;
                    SupportMailer mailer = (SupportMailer) obj;
                    DialogBuilder builder = (DialogBuilder) receiver;
                    builder.setTitle("App Usage", null);
                    DialogUtils.addMessage(builder,
                            "If support requested app usage data, send the text below to us directly. As it contains sensitive details (your installed apps), please don\u2019t share it elsewhere.",
                            false, 14);
                    DialogUtils.addDescription(builder, "Data");
                    DialogUtils.addMessage(builder, code, false, 6);
                    builder.addDivider();
                    Context context = builder.context;
                    DialogUtils.addMessage(builder, context.getText(R.string.support_dialog_drafted_email), false, 14);
                    // The code sits between two triple-backtick lines in the mail body, so with
                    // code "X" the body holds "```\nX\n```".
                    String emailBody = ColorAttrUtils.buildEmailBody("\nDear Example App Devs,\n\nHere is some information about my app usage. I hope with this you can improve which often used apps are recommended.\n\n```\n"
                            + code + "\n```\n\nKind regards,\n                        ");
                    DialogUtils.addTextAndButtons(builder, context.getText(R.string.purchase_failed_button_contact),
                            new MailAction(mailer, emailBody, null, 4), 2);
                    DialogUtils.addTextAndButtons(builder, context.getText(R.string.button_copy),
                            new LauncherActionContinuationOrphans(code, null, 14), 2);
                    DialogUtils.addCancelButton(builder);
                    return unit;
                }
                // Settings dialog with two checkbox items at indices 0 and 1; each runs a
                // BreakerAction of the matching variant with the host and its context.
                case 22: {
                    BreakerHost host = (BreakerHost) self;
                    Context hostContext = (Context) obj;
                    DialogBuilder builder = (DialogBuilder) receiver;
                    builder.setTitle(builder.context.getText(R.string.button_change_settings), null);
                    Integer firstIndex = 0;
                    Context context = builder.context;
                    DialogUtils.addCheckboxItem(builder, firstIndex,
                            context.getText(R.string.dialog_notifications_broken_button_battery), null, null,
                            new BreakerAction(host, hostContext, 0), null, false, false, null, null, 1004);
                    DialogUtils.addCheckboxItem(builder, 1,
                            context.getText(R.string.dialog_notifications_broken_button_autostart), null, null,
                            new BreakerAction(host, hostContext, 1), null, false, false, null, null, 1004);
                    return unit;
                }
                // Unlike most cases, returns the DAO's load result instead of Unit.
                case 23: {
                    IconDatabase db = (IconDatabase) self;
                    IconRecord icon = (IconRecord) obj;
                    SQLiteConnection session = (SQLiteConnection) receiver;
                    return db.iconDao.load(session, icon);
                }
                // Cases 24 and 25 write through two different writers of the icon database: an
                // upsert of one cache entry and a write of a whole icon list.
                case 24: {
                    IconDatabase db = (IconDatabase) self;
                    IconCache cache = (IconCache) obj;
                    SQLiteConnection session = (SQLiteConnection) receiver;
                    db.cacheWriter.upsert(session, cache);
                    return unit;
                }
                case 25: {
                    IconDatabase db = (IconDatabase) self;
                    ArrayList icons = (ArrayList) obj;
                    SQLiteConnection session = (SQLiteConnection) receiver;
                    db.iconWriter.writeAll(session, icons);
                    return unit;
                }
                // Inserts every value of the collection into the app database's queue on the
                // caller's connection.
                case 26: {
                    AppDatabase apiClient = (AppDatabase) self;
                    Collection values = (Collection) obj;
                    SQLiteConnection session = (SQLiteConnection) receiver;
                    apiClient.getQueue().insert(session, values);
                    return unit;
                }
                // Cases 27 and 28 write one submitted answer or a whole list through the same
                // writer.
                case 27: {
                    CoroutineDispatchers dispatchers = (CoroutineDispatchers) self;
                    SubmittedAnswer answer = (SubmittedAnswer) obj;
                    SQLiteConnection session = (SQLiteConnection) receiver;
                    dispatchers.writer.execute(session, answer);
                    return unit;
                }
                case 28: {
                    CoroutineDispatchers dispatchers = (CoroutineDispatchers) self;
                    ArrayList list = (ArrayList) obj;
                    SQLiteConnection session = (SQLiteConnection) receiver;
                    dispatchers.writer.writeAll(session, list);
                    return unit;
                }
                // Converts the receiving item into a record carrying the shortcut's count as its
                // playCount and adds it to the collector; an SQLException from the add is logged
                // and not passed on.
                default: {
                    ShortcutPayload shortcut = (ShortcutPayload) self;
                    ResultCollector resultCollector = (ResultCollector) obj;
                    ShortcutInfoRecord info = ((AppItem2) receiver).toInfo();
                    info.playCount = shortcut.count;
                    try {
                        resultCollector.add(info);
                    } catch (SQLException e) {
                        ErrorLogger.log(e);
                    }
                    return unit;
                }
            }
        } catch (Throwable throwable) {
            // Lets checked exceptions leave invoke, which cannot declare them, without wrapping.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets the caller write throw in front of the call.
        throw (T) thrown;
    }
}
