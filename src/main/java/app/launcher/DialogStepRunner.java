package app.launcher;

import common.DialogUtils;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import android.content.Context;

import dralalio.launcher.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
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
    public final int caseId;
    public final Object capture2;

    /**
     * Argument order is caseId first, then the two captures; the captures are cast in invoke, so
     * any types are accepted here.
     */
    public DialogStepRunner(int caseId, Object capture1, Object capture2) {
        this.caseId = caseId;
        this.capture1 = capture1;
        this.capture2 = capture2;
    }

    // Each case is a separate lambda body, selected by caseId.
    @Override
    public final Object invoke(Object argument) {
        // Every case runs inside this try so that any Throwable, checked or not, leaves through
        // rethrow with its original type.
        try {
            switch (this.caseId) {
                case 11: {
                    AppListLoader appCompatHost = (AppListLoader) this.capture1;
                    NotificationBatchSection notificationBatchSection = (NotificationBatchSection) this.capture2;
                    BatchNotificationManager batcher = appCompatHost.host;
                    Iterable items = appCompatHost.items;
                    // The check time is saved before notifications are cancelled, so it is
                    // recorded even if a cancel call throws.
                    batcher.saveLastCheckTime();
                    for (NotificationItem itemToRemove : (Iterable<NotificationItem>) items) {
                        batcher.cancelBatchedNotification(itemToRemove, true);
                    }
                    // The cache is replaced with an empty list before clearBatch and the section
                    // refresh, so the refresh sees no cached entries.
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
                    DialogUtils.setMessage(builder,
                            MessageBuilder.setTextCheck(context, R.string.calendar_dialog_title, builder,
                                    R.string.pref_calendar_agenda_launch_tip_short),
                            6);
                    builder.setContent(R.layout.calendar_dialog_content_agenda_preview,
                            new LayoutListener(stepState, 1));
                    // show() is called before the okay option and cancel listener are attached, so
                    // those two are added to a dialog that is already shown.
                    builder.show();
                    DialogUtils.setTitleAndOptions(builder, context.getText(R.string.button_okay), null, false, false,
                            new OkayAction(stepState, calendarWidget, null, 0), 14);
                    builder.setOnCancel(new DismissAction(stepState, null, 2));
                    return Unit.INSTANCE;
                }
                case 13: {
                    String sql = (String) this.capture1;
                    Collection values = (Collection) this.capture2;
                    SQLiteStatement statement = ((SQLiteConnection) argument).prepare(sql);
                    ArrayList keys;
                    try {
                        Iterator iterator = values.iterator();
                        // SQL parameters are 1-based, so the first value binds to index 1. Values
                        // must be Strings, or the cast fails.
                        int index = 1;
                        while (iterator.hasNext()) {
                            statement.bindText(index, (String) iterator.next());
                            index++;
                        }
                        keys = new ArrayList<>();
                        // Each row maps to an ItemKey built from column 0 as the id and column 1
                        // as the type. An empty result returns an empty list.
                        while (statement.step()) {
                            int id = (int) statement.getLong(0);
                            int type = (int) statement.getLong(1);
                            keys.add(new ItemKey(id, type));
                        }
                    } finally {
                        statement.close();
                    }
                    return keys;
                }
                case 18: {
                    CharSequence title = (CharSequence) this.capture1;
                    CharSequence text = (CharSequence) this.capture2;
                    DialogBuilder builder = (DialogBuilder) argument;
                    builder.setTitle(title);
                    DialogUtils.setMessage(builder, text, 2);
                    DialogUtils.setTitleAndOptions(builder, builder.context.getText(R.string.button_copy), null,
                            false, false, new LauncherActionContinuation(text, null, 3), 30);
                    builder.setOnCancel(null);
                    return Unit.INSTANCE;
                }
                case 19: {
                    AppItem appItem = (AppItem) this.capture1;
                    EventBus controller = (EventBus) this.capture2;
                    DialogBuilder builder = (DialogBuilder) argument;
                    builder.setTitle(appItem.label);
                    builder.runAsync(false, true, new CheckListener(appItem, null, 1));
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
                    // Keeps the dialog open while the user toggles several checkboxes; it closes
                    // only through the buttons or by cancelling.
                    builder.autoDismiss = false;
                    builder.cancelable = true;
                    // Each tuple pairs an app item (action) with its usage (data); the duration
                    // shown comes from formatDuration with fixed arguments 0 and 6.
                    for (Tuple holder : (Iterable<Tuple>) apps) {
                        AppItem appItem = (AppItem2) holder.action;
                        long duration = ((AppUsage) holder.data).duration;
                        DialogUtils.addCheckboxItem(builder, appItem, appItem.label,
                                DurationFormatter.formatDuration(formatter, duration, 0, 6).text,
                                new ToggleAction(appItem, null, 2), 496);
                    }
                    DialogUtils.addTextAndButtons(builder, context.getText(R.string.button_submit), null, 6);
                    builder.setNegativeButton(context.getText(R.string.survey_answer_decline), null);
                    Drawable drawable = context.getDrawable(R.drawable.ic_ip_act_sapling);
                    SpannableStringBuilder footer = new SpannableStringBuilder();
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
        throw (T) thrown;
    }
}
