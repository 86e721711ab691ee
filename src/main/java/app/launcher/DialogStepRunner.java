/*
 * Runs one of several small jobs chosen by an integer case id: clearing a batch of notifications,
 * running a SQLite query for id/type pairs, or filling a DialogBuilder for a calendar tip, a
 * copyable text, an app blacklist prompt, an app-usage survey, a font-removal confirmation or the
 * font chooser. The constructor only stores the case id and two captured values. invoke casts
 * those captures and its argument to the types that case expects. Dialog cases change the builder
 * in place and return Unit, and the query case returns a list. Every throwable raised inside a
 * case leaves through rethrow unchanged.
 */
package app.launcher;

import common.DialogUtils;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import dralalio.launcher.R;
import dralalio.launcher.text.FontManager;
import dralalio.launcher.text.FontOptionsDialog;
import dralalio.launcher.text.RemoteFont;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import java.util.List;

/**
 * Single Function1 whose behaviour is chosen by caseId; capture1 and capture2 hold the two values
 * each case closes over, and the casts in each case fix their expected types. A mismatched caseId
 * and capture pair fails with ClassCastException at invoke time, not at construction.
 */
public final class DialogStepRunner implements Function1 {
    public final Object capture1;
    /**
     * Only 11, 12, 13, 18, 19, 20, 26 and 28 are handled; any other value constructs without error
     * but throws IllegalArgumentException when invoked.
     */
    public final int caseId;
    public final Object capture2;

    /**
     * No checks are made here, so a wrong case id or capture type only shows up on the first
     * invoke.
     */
    public DialogStepRunner(int caseId, Object capture1, Object capture2) {
        this.caseId = caseId;
        this.capture1 = capture1;
        this.capture2 = capture2;
    }

    // Each case is a separate lambda body, selected by caseId.
    @Override
    public final Object invoke(Object argument) {
        // The catch covers every case, including the default branch, and passes the throwable on
        // as is rather than wrapping it.
        try {
            switch (this.caseId) {
                case 11: {
                    AppListLoader appCompatHost = (AppListLoader) this.capture1;
                    NotificationBatchSection notificationBatchSection = (NotificationBatchSection) this.capture2;
                    BatchNotificationManager batcher = appCompatHost.host;
                    Iterable items = appCompatHost.items;
                    // Order matters to what is observed: the check time is saved first, then each
                    // batched item is cancelled, then the cache and batch are reset, and only then
                    // is the section told to perform.
                    batcher.saveLastCheckTime();
                    // The element cast is unchecked, so a non-NotificationItem element fails at
                    // that element, after earlier items have already been cancelled.
                    for (NotificationItem itemToRemove : (Iterable<NotificationItem>) items) {
                        batcher.cancelBatchedNotification(itemToRemove, true);
                    }
                    // The shared empty-list instance is assigned rather than clearing the previous
                    // list in place.
                    batcher.cachedNotifications = EmptyListHolder.INSTANCE;
                    batcher.clearBatch();
                    notificationBatchSection.perform();
                    return Unit.INSTANCE;
                }
                case 12: {
                    StepState stepState = (StepState) this.capture1;
                    CalendarWidget calendarWidget = (CalendarWidget) this.capture2;
                    DialogBuilder builder = (DialogBuilder) argument;
                    Context context = builder.context;
                    // The message combines the calendar title and the short agenda tip, both
                    // resolved through the builder's context.
                    DialogUtils.setMessage(builder,
                            MessageBuilder.setTextCheck(context, R.string.calendar_dialog_title, builder,
                                    R.string.pref_calendar_agenda_launch_tip_short),
                            6);
                    // The content listener is bound to the same stepState that the okay and cancel
                    // actions receive below.
                    builder.setContent(R.layout.calendar_dialog_content_agenda_preview,
                            new LayoutListener(stepState, 1));
                    // show() runs before the okay button and the cancel handler are attached, so
                    // those are set on a builder that has already been shown.
                    builder.show();
                    DialogUtils.setTitleAndOptions(builder, context.getText(R.string.button_okay), null, false, false,
                            new OkayAction(stepState, calendarWidget, null, 0), 14);
                    // Cancelling runs a DismissAction on stepState, so both the okay path and the
                    // cancel path report back to the same step state.
                    builder.setOnCancel(new DismissAction(stepState, null, 2));
                    return Unit.INSTANCE;
                }
                case 13: {
                    String sql = (String) this.capture1;
                    Collection values = (Collection) this.capture2;
                    // The argument must be a SQLiteConnection; the statement is prepared before
                    // any binding, so a bad SQL string fails before the values are touched.
                    SQLiteStatement statement = ((SQLiteConnection) argument).prepare(sql);
                    ArrayList keys;
                    try {
                        Iterator iterator = values.iterator();
                        // SQLite parameter indices start at 1, so values ["a", "b"] bind "a" to ?1
                        // and "b" to ?2; each element must be a String or the cast fails.
                        int index = 1;
                        while (iterator.hasNext()) {
                            statement.bindText(index, (String) iterator.next());
                            index++;
                        }
                        keys = new ArrayList<>();
                        // step() returns true once per result row; columns 0 and 1 are read as
                        // long and narrowed to int, so 4294967297 would become 1.
                        while (statement.step()) {
                            int id = (int) statement.getLong(0);
                            int type = (int) statement.getLong(1);
                            keys.add(new ItemKey(id, type));
                        }
                    } finally {
                        // The statement is closed even when binding or stepping throws, in which
                        // case no list is returned.
                        statement.close();
                    }
                    // A query with no rows yields an empty list, not null.
                    return keys;
                }
                case 18: {
                    CharSequence title = (CharSequence) this.capture1;
                    CharSequence text = (CharSequence) this.capture2;
                    DialogBuilder builder = (DialogBuilder) argument;
                    builder.setTitle(title);
                    DialogUtils.setMessage(builder, text, 2);
                    // The Copy button's continuation captures the message text itself, so it acts
                    // on the same text that is shown.
                    DialogUtils.setTitleAndOptions(builder, builder.context.getText(R.string.button_copy), null,
                            false, false, new LauncherActionContinuation(text, null, 3), 30);
                    // The null cancel handler means no extra action runs when this dialog is
                    // cancelled.
                    builder.setOnCancel(null);
                    return Unit.INSTANCE;
                }
                case 19: {
                    AppItem appItem = (AppItem) this.capture1;
                    EventBus controller = (EventBus) this.capture2;
                    DialogBuilder builder = (DialogBuilder) argument;
                    builder.setTitle(appItem.label);
                    // The async check and the positive action both capture appItem, and only the
                    // action also gets the controller.
                    builder.runAsync(false, true, new CheckListener(appItem, null, 1));
                    // The button label is built from the blacklist summary and add strings; the
                    // flags passed here are true and false, unlike the other dialogs, which pass
                    // false and false.
                    DialogUtils.setTitleAndOptions(builder,
                            MessageBuilder.setTextAndGet(builder.context,
                                    R.string.app_options_app_list_blacklist_add_summary, builder, 6,
                                    R.string.app_options_app_list_blacklist_add),
                            null, true, false, new LauncherActionContinuation(controller, appItem, null, 4), 26);
                    builder.setOnCancel(null);
                    return Unit.INSTANCE;
                }
                case 20: {
                    Iterable apps = (List) this.capture1;
                    DurationFormatter formatter = (DurationFormatter) this.capture2;
                    DialogBuilder builder = (DialogBuilder) argument;
                    Context context = builder.context;
                    builder.setTitle(context.getText(R.string.wi_survey_unwanted_overall_app_use_prompt), null);
                    DialogUtils.addMessage(builder,
                            ErrorLogger.joinStrings(builder.context, R.string.concatenation_space,
                                    R.string.most_used_apps_last_7_days, R.string.select_all_that_apply, null, null,
                                    24),
                            false, 14);
                    // Automatic dismissal is turned off for this survey, while the font chooser
                    // below turns it on at the end.
                    builder.autoDismiss = false;
                    builder.cancelable = true;
                    // Each Tuple must carry an AppItem2 in action and an AppUsage in data; one
                    // checkbox is added per app in list order, and its subtitle is the formatted
                    // usage duration.
                    for (Tuple holder : (Iterable<Tuple>) apps) {
                        AppItem appItem = (AppItem2) holder.action;
                        long duration = ((AppUsage) holder.data).duration;
                        DialogUtils.addCheckboxItem(builder, appItem, appItem.label,
                                DurationFormatter.formatDuration(formatter, duration, 0, 6).text,
                                new ToggleAction(appItem, null, 2), 496);
                    }
                    // The submit and decline buttons come after all the checkboxes, and the
                    // sapling footer is added after the buttons.
                    DialogUtils.addTextAndButtons(builder, context.getText(R.string.button_submit), null, 6);
                    builder.setNegativeButton(context.getText(R.string.survey_answer_decline), null);
                    Drawable drawable = context.getDrawable(R.drawable.ic_ip_act_sapling);
                    SpannableStringBuilder footer = new SpannableStringBuilder();
                    // The image span is appended before the text, so the icon comes before the
                    // initiative sentence, scaled by 1.8.
                    SpanUtils.appendSpan(footer, new CenteredImageSpan(drawable, 1.8F, true));
                    footer.append(context.getText(R.string.survey_part_of_wellbeing_initiative));
                    DialogUtils.addMessage(builder, footer, true, 12);
                    return Unit.INSTANCE;
                }
                case 26: {
                    String title = (String) this.capture1;
                    File file = (File) this.capture2;
                    DialogBuilder builder = (DialogBuilder) argument;
                    builder.setTitle(title);
                    DialogUtils.setTitleAndOptions(builder,
                            MessageBuilder.setTextAndGet(builder.context, R.string.font_remove_confirm_message_v2,
                                    builder, 6, R.string.button_okay),
                            null, false, false, new DismissAction(file, null, 5), 30);
                    builder.setOnCancel(null);
                    return Unit.INSTANCE;
                }
                case 28: {
                    FontOptionsDialog dialog = (FontOptionsDialog) this.capture1;
                    List allFonts = (List) this.capture2;
                    DialogBuilder builder = (DialogBuilder) argument;
                    builder.setTitle(builder.context.getText(R.string.pref_font), null);
                    // The tag is set before any rows are added.
                    builder.tag = "FONT_CHOOSER";
                    Context context = builder.context;
                    DialogUtils.addDescription(builder, context.getText(R.string.dialog_font_header_built_in_fonts));
                    // Three built-in rows are added in a fixed order, default (id 2), pro (id 3)
                    // and system (id 0); only the pro row passes true for its boolean flag.
                    StandardFontOption defaultOption = new StandardFontOption(2);
                    CharSequence defaultTitle = context.getText(R.string.font_name_default_v2);
                    String defaultSubtitle = context.getString(R.string.concatenation_colon,
                            context.getString(R.string.font_primary_font),
                            context.getString(R.string.font_name_work_sans));
                    // The preview typefaces are loaded through the font dialog owner's context,
                    // not the builder's context.
                    Context dialogContext = dialog.owner.context;
                    Typeface workSans = FontLoader.load(dialogContext, R.font.work_sans_medium);
                    FontOptionsDialog.addOption(dialog, builder, defaultOption, defaultTitle, defaultSubtitle,
                            new TextStyleSpec(workSans), null, false, 104);
                    StandardFontOption proOption = new StandardFontOption(3);
                    CharSequence proTitle = context.getText(R.string.font_family_niagara_pro);
                    String proSubtitle = context.getString(R.string.concatenation_colon,
                            context.getString(R.string.font_primary_font),
                            context.getString(R.string.font_name_josefin_sans));
                    Typeface josefinSans = FontLoader.load(dialogContext, R.font.josefin_sans);
                    FontOptionsDialog.addOption(dialog, builder, proOption, proTitle, proSubtitle,
                            new TextStyleSpec(josefinSans), null, true, 40);
                    StandardFontOption systemOption = new StandardFontOption(0);
                    CharSequence systemTitle = context.getText(R.string.font_name_system);
                    Typeface systemTypeface = Typeface.DEFAULT;
                    FontOptionsDialog.addOption(dialog, builder, systemOption, systemTitle, null,
                            new TextStyleSpec(systemTypeface), null, false, 108);
                    FontManager manager = (FontManager) dialog.manager;
                    SharedPreferences preferences = manager.preferences;
                    RemoteFontOption remoteOption;
                    // When getFontType returns 4, the stored remote font id is required; a missing
                    // id throws IllegalStateException instead of skipping the row.
                    if (manager.getFontType() == 4) {
                        String remoteFontId = preferences.getString("dralalio.launcher.key.REMOTE_FONT_ID", null);
                        if (remoteFontId == null) {
                            throw new IllegalStateException("Required value was null.");
                        }
                        RemoteFont font = RemoteFont.Companion.parse(remoteFontId);
                        FontSetCache remoteFontCache = manager.getRemoteFontSetCache();
                        TextStyleSpec remoteSpec = FontSetCache.toSpec(remoteFontCache, 1);
                        remoteOption = new RemoteFontOption(font, remoteSpec);
                    } else {
                        remoteOption = null;
                    }
                    // The remote row appears only when the type check above produced an option;
                    // its name comes from the manager, not from the parsed font.
                    if (remoteOption != null) {
                        FontOptionsDialog.addOption(dialog, builder, remoteOption, manager.getRemoteFontName(), null,
                                remoteOption.spec, null, false, 44);
                    }
                    DialogUtils.addSectionItem(builder, BuiltInFontsExpand.INSTANCE,
                            context.getText(R.string.button_see_all),
                            new IconSpec(R.drawable.ic_ip_act_expand_more, null));
                    DialogUtils.addDescription(builder, context.getText(R.string.dialog_font_header_your_fonts));
                    // The stored custom file name is read whatever the font type, but it is only
                    // used when getFontType returns 1.
                    String customFontName = preferences.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null);
                    File customFont;
                    if (manager.getFontType() == 1) {
                        customFont = null;
                        // The first file whose name equals the stored name wins; a null stored
                        // name matches nothing because File.getName does not return null.
                        for (Object candidate : allFonts) {
                            if (Intrinsics.areEqual(((File) candidate).getName(), customFontName)) {
                                customFont = (File) candidate;
                                break;
                            }
                        }
                    } else {
                        customFont = null;
                    }
                    // When a custom file matches, the reset row is added before any other font
                    // file rows.
                    if (customFont != null) {
                        dialog.addResetOption(builder);
                    }
                    if (customFont != null) {
                        // The matched file is removed by equality and the remaining files are
                        // sorted; without a match, allFonts keeps the caller's order and is not
                        // sorted.
                        ArrayList otherFonts = new ArrayList<>();
                        for (Object font : allFonts) {
                            if (!Intrinsics.areEqual((File) font, customFont)) {
                                otherFonts.add(font);
                            }
                        }
                        allFonts = ListOps.sortedWith(otherFonts, new SortKeyFunction(16));
                    }
                    if (!allFonts.isEmpty()) {
                        // Two files are listed when no custom file matched and one when it did;
                        // for example, a match plus 4 other files shows 1 file and adds the
                        // see-all row because 4 > 1.
                        int shownCount = 2 - (customFont != null ? 1 : 0);
                        Iterator iterator = ListOps.take(shownCount, allFonts).iterator();
                        while (iterator.hasNext()) {
                            dialog.addFontFile(builder, (File) iterator.next());
                        }
                        // The see-all row is added only when files remain hidden; 2 files with no
                        // match shows both and no see-all row.
                        if (allFonts.size() > shownCount) {
                            DialogUtils.addSectionItem(builder, CustomFontsExpand.INSTANCE,
                                    context.getText(R.string.button_see_all),
                                    new IconSpec(R.drawable.ic_ip_act_expand_more, null));
                        }
                    }
                    // The add-font row and the spacing come after both font sections, and the
                    // scale row comes after them.
                    DialogUtils.showPositiveDialog(builder, AddFontItem.INSTANCE,
                            context.getText(R.string.dialog_font_add_font), null,
                            builder.getDrawable(R.drawable.ic_ip_act_add), null, 500);
                    builder.addSpacing();
                    FontScaleItem scaleItem = FontScaleItem.INSTANCE;
                    CharSequence scaleTitle = context.getText(R.string.dialog_font_scaling_title);
                    float scale = manager.getMainFontScale();
                    // Pick the scale option closest to the current scale.
                    Iterator scaleOptions = FontScaleOptions.getEntries().iterator();
                    // An empty list of scale options throws NoSuchElementException instead of
                    // leaving the scale row without a label.
                    if (!scaleOptions.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    // The scan keeps the first option and replaces it only when a later one is
                    // strictly closer; with options 0.9, 1.0 and 1.15 and a current scale of 1.1,
                    // the distances are 0.2, 0.1 and 0.05, so 1.15 is picked, and on a tie the
                    // earlier option stays.
                    Object closest = scaleOptions.next();
                    if (scaleOptions.hasNext()) {
                        float closestDistance = Math.abs(((FontScaleOptions) closest).scale - scale);
                        do {
                            Object candidate = scaleOptions.next();
                            float distance = Math.abs(((FontScaleOptions) candidate).scale - scale);
                            if (Float.compare(closestDistance, distance) > 0) {
                                closest = candidate;
                                closestDistance = distance;
                            }
                        } while (scaleOptions.hasNext());
                    }
                    // The subtitle is the label of the closest option, so a scale that matches no
                    // option exactly still shows the nearest label.
                    DialogUtils.showPositiveDialog(builder, scaleItem, scaleTitle,
                            context.getText(((FontScaleOptions) closest).labelRes),
                            builder.getDrawable(R.drawable.ic_ip_act_scale), null, 496);
                    // The selection follows a set priority: the remote option first, then the
                    // matched custom file, and otherwise a standard option built from the current
                    // font type.
                    FontOption selected;
                    if (remoteOption != null) {
                        selected = remoteOption;
                    } else if (customFont != null) {
                        selected = CustomFontFileOption.INSTANCE;
                    } else {
                        int fontType = manager.getFontType();
                        selected = new StandardFontOption(fontType);
                    }
                    builder.setContent(selected);
                    // The pick action receives the list after the matched file is removed and the
                    // rest sorted, not the list that was captured.
                    builder.onSelect = new FontPickAction(dialog, selected, customFont, allFonts);
                    builder.autoDismiss = true;
                    return Unit.INSTANCE;
                }
                default:
                    // Callers build only the cases above; the others stand in DialogStepRunnerOrphans.
                    throw new IllegalArgumentException("No case " + this.caseId);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions from the called code unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so any
        // throwable, checked or not, is thrown as is; the method never returns, and its return
        // type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
