/*
 * Bundles many small actions into one Action1 whose run dispatches on step. Steps 0-15 add parts
 * to a SurveyFlowBuilder, and 16 and 28 call animate on an AnimationTarget. 21 reads a nested JSON
 * array, 22 lowercases a string and 23 computes a number. 24-27 fill in a DialogBuilder, and every
 * other step goes to WidgetDao.readAll. Any throwable from a step leaves run unchanged through
 * rethrowUnchecked.
 */
package app.launcher;

import common.DialogUtils;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import android.content.Context;
import android.view.View;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * The steps of the shrinker-merged StepAction that no live caller constructs (its callers build
 * steps 17, 18, 19 and 20; steps 0-15 are built only by SurveyActionHandler's kind 28, which no caller
 * constructs). Each step number selects one fixed behaviour in run, and the query passed to run
 * must have the type that step casts it to.
 */
public final class StepActionOrphans implements Action1 {
    public StepAction(StepSeed seed) {
        step = 29;
    }

    /**
     * Set once at construction. Steps 17-20, steps above 28 and negative steps all reach the
     * default branch.
     */
    public final int step;

    public StepActionOrphans(int step) {
        this.step = step;
    }

    @Override
    public Object run(Object query) {
        SQLiteStatement statement;
        try {
            switch (step) {
                // Steps 0, 1, 4, 13 and 14 each add a preamble with one separator character: '-'
                // for 0 and 13, ' ' for 1 and 14, and ',' for 4.
                case 0: {
                    SurveyFlowBuilders.addPreamble((SurveyFlowBuilder) query, '-');
                    return Unit.INSTANCE;
                }
                case 1: {
                    SurveyFlowBuilders.addPreamble((SurveyFlowBuilder) query, ' ');
                    return Unit.INSTANCE;
                }
                case 2: {
                    SurveyFlowBuilder builder = (SurveyFlowBuilder) query;
                    builder.addSection(new SectionView(new SectionView3()));
                    return Unit.INSTANCE;
                }
                case 3: {
                    SurveyFlowBuilder builder = (SurveyFlowBuilder) query;
                    Theme3.cancel(builder);
                    return Unit.INSTANCE;
                }
                case 4: {
                    SurveyFlowBuilders.addPreamble((SurveyFlowBuilder) query, ',');
                    return Unit.INSTANCE;
                }
                case 5: {
                    SurveyFlowBuilder builder = (SurveyFlowBuilder) query;
                    Theme3.appendInner(builder, ", ");
                    return Unit.INSTANCE;
                }
                case 6: {
                    SurveyFlowBuilder builder = (SurveyFlowBuilder) query;
                    // The current value is read fresh on each run. Enforced questions are added
                    // only when CommonUtils.isSet accepts it; otherwise the builder is left
                    // untouched.
                    SentinelValue value = (SentinelValue) ValueHolder.CURRENT.getValue();
                    if (CommonUtils.isSet(value)) {
                        builder.addEnforcedInput(value.enforcedQuestions);
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    SurveyFlowBuilder builder = (SurveyFlowBuilder) query;
                    // Only reads the holder; nothing is added to the builder.
                    SurveyFlag flag = SurveyFlagHolder.INSTANCE;
                    return Unit.INSTANCE;
                }
                case 8: {
                    // Adds the ':' preamble first and calls groups afterwards.
                    SurveyFlowBuilder builder = (SurveyFlowBuilder) query;
                    SurveyFlowBuilders.addPreamble(builder, ':');
                    builder.groups();
                    return Unit.INSTANCE;
                }
                case 9: {
                    SurveyFlowBuilder builder = (SurveyFlowBuilder) query;
                    Theme3.appendInner(builder, "UT");
                    return Unit.INSTANCE;
                }
                case 10: {
                    SurveyFlowBuilder builder = (SurveyFlowBuilder) query;
                    Theme3.appendInner(builder, "Z");
                    return Unit.INSTANCE;
                }
                case 11: {
                    // Appends the GMT label together with a StepAction built with 6.
                    SurveyFlowBuilders.appendLabel((SurveyFlowBuilder) query, "GMT", new StepAction(6));
                    return Unit.INSTANCE;
                }
                case 12: {
                    SurveyFlowBuilder builder = (SurveyFlowBuilder) query;
                    ScreenType questionToAdd = ScreenType.DEFAULT;
                    // Adds a section for the DEFAULT screen type, then passes count one StepAction
                    // 4 in an array and a StepAction 5 on its own.
                    builder.addSection(new SectionView(new ScreenStep(questionToAdd)));
                    SurveyFlowBuilders.count(builder, new Action1[]{new StepAction(4)}, new StepAction(5));
                    return Unit.INSTANCE;
                }
                case 13: {
                    SurveyFlowBuilders.addPreamble((SurveyFlowBuilder) query, '-');
                    return Unit.INSTANCE;
                }
                case 14: {
                    SurveyFlowBuilders.addPreamble((SurveyFlowBuilder) query, ' ');
                    return Unit.INSTANCE;
                }
                case 15: {
                    SurveyFlowBuilder builder = (SurveyFlowBuilder) query;
                    builder.addSection(new SectionView(new SectionView4(2)));
                    return Unit.INSTANCE;
                }
                case 16: {
                    AnimationTarget target = (AnimationTarget) query;
                    target.animate(0.1F, 5, 0);
                    target.animate(0.1F, 6, 0);
                    return Unit.INSTANCE;
                }
                case 21: {
                    // The query must be an array whose element at index 1 is itself an array. The
                    // result lists the content of each primitive in that inner array, in order.
                    // For example, [x, [a, b]] gives the contents of a and b. An outer array with
                    // fewer than two elements fails at get(1).
                    JsonElement element = (JsonElement) query;
                    JsonDefault defaults = JsonElements.DEFAULT;
                    JsonArray array;
                    if (element instanceof JsonArray) {
                        array = (JsonArray) element;
                    } else {
                        array = null;
                    }
                    if (array == null) {
                        // Reports the element as not being a JsonArray.
                        JsonElements.expect(element, "JsonArray");
                        throw null;
                    }
                    JsonElement second = (JsonElement) array.elements.get(1);
                    JsonArray inner;
                    if (second instanceof JsonArray) {
                        inner = (JsonArray) second;
                    } else {
                        inner = null;
                    }
                    if (inner == null) {
                        JsonElements.expect(second, "JsonArray");
                        throw null;
                    }
                    // Presized to the inner array's size, or 10 if it does not report one.
                    ArrayList<Object> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(inner, 10));
                    for (JsonElement item : (List<JsonElement>) inner.elements) {
                        list.add(JsonElements.asPrimitive(item).getContent());
                    }
                    return list;
                }
                case 22: {
                    return ((String) query).toLowerCase(Locale.ROOT);
                }
                case 23: {
                    // Computes x to the power 1.5, times 2.5. For 4.0 that is 8 × 2.5 = 20.0, and
                    // a null query fails on unboxing.
                    return Math.pow((Double) query, 1.5) * (1 + 1.5);
                }
                case 24: {
                    DialogBuilder dialog = (DialogBuilder) query;
                    DialogUtils.showError(dialog, R.drawable.ic_ip_act_shield, 2);
                    Context context = dialog.context;
                    // The title is the allow_dialog_title format filled with the usage-tracking
                    // title. The grant button text goes to setTitleAndOptions, and no-thanks goes
                    // to showPrimary.
                    dialog.setTitle(context.getString(R.string.allow_dialog_title, context.getText(R.string.wellbeing_initiative_v2_app_usage_tracking_title)));
                    DialogUtils.setMessage(dialog, context.getText(R.string.wellbeing_initiative_v2_app_usage_tracking_description), 6);
                    DialogUtils.setTitleAndOptions(dialog, context.getText(R.string.button_grant_permission), null, false, false, null, 62);
                    DialogUtils.showPrimary(dialog, context.getText(R.string.button_no_thanks), null, 6);
                    return Unit.INSTANCE;
                }
                case 25: {
                    DialogBuilder builder = (DialogBuilder) query;
                    Context context = builder.context;
                    builder.setTitle(context.getText(R.string.digital_wellbeing_initiative), null);
                    builder.iconRes = R.drawable.ic_ip_act_sapling;
                    // Cancelable and full width. The first message joins the thank-you and
                    // contribution texts with one space.
                    builder.cancelable = true;
                    builder.fullWidth = true;
                    CharSequence thankYou = context.getText(R.string.wellbeing_initiative_thank_you);
                    CharSequence contribution = context.getText(R.string.wellbeing_initiative_contribution);
                    DialogUtils.addMessage(builder, thankYou + " " + contribution, false, 14);
                    // Of the three items, the first and third carry learn-more text and ItemAction
                    // 4 and 5. The middle one has plain text and no action.
                    DialogUtils.addItem(builder, new Object(), context.getText(R.string.wellbeing_initiative_v2_migration_results_title), DialogUtils.buildLearnMoreText(builder, context.getText(R.string.wellbeing_initiative_v2_migration_results_description), null, 6), builder.getDrawable(R.drawable.ic_ip_act_search), new ItemAction(4), false, 976);
                    DialogUtils.addItem(builder, new Object(), context.getText(R.string.wellbeing_initiative_v2_migration_plans_title), context.getText(R.string.wellbeing_initiative_v2_migration_plans_description), builder.getDrawable(R.drawable.ic_ip_act_clean_up), null, false, 880);
                    DialogUtils.addItem(builder, new Object(), context.getText(R.string.wellbeing_initiative_v2_migration_updated_terms_title), DialogUtils.buildLearnMoreText(builder, context.getText(R.string.wellbeing_initiative_v2_migration_updated_terms_description), null, 6), builder.getDrawable(R.drawable.ic_ip_act_file), new ItemAction(5), false, 976);
                    DialogUtils.addMessage(builder, context.getText(R.string.wellbeing_initiative_v2_migration_continue_participation_prompt), false, 14);
                    DialogUtils.showPrimary(builder, context.getText(R.string.button_sure), null, 6);
                    // The negative button gets a null listener.
                    builder.setNegativeButton(context.getText(R.string.button_no_thanks), null);
                    return Unit.INSTANCE;
                }
                case 26: {
                    DialogBuilder dialog = (DialogBuilder) query;
                    Context context = dialog.context;
                    dialog.setTitle(context.getText(R.string.thank_you));
                    DialogUtils.showError(dialog, R.drawable.ic_ip_act_heart, 2);
                    DialogUtils.setTitleAndOptions(dialog, Theme3.setText(context, R.string.wellbeing_initiative_thank_you, dialog, 6, R.string.button_okay), null, false, false, null, 62);
                    return Unit.INSTANCE;
                }
                case 27: {
                    DialogBuilder dialog = (DialogBuilder) query;
                    Context context = dialog.context;
                    dialog.setTitle(context.getText(R.string.are_you_sure));
                    DialogUtils.showError(dialog, R.drawable.ic_ip_act_sapling, 2);
                    DialogUtils.setTitleAndOptions(dialog, Theme3.setText(context, R.string.wellbeing_initiative_v2_migration_old_version_discontinued_notice, dialog, 6, R.string.button_confirm), null, false, false, null, 62);
                    dialog.setType(null);
                    return Unit.INSTANCE;
                }
                case 28: {
                    AnimationTarget target = (AnimationTarget) query;
                    // Makes nine identical animate calls, each with 0.15, 8 and 100.
                    for (int i = 0; i < 9; ++i) {
                        target.animate(0.15F, 8, 100);
                    }
                    return Unit.INSTANCE;
                }
                default:
                    // The query is handed to readAll unchanged, with no cast here.
                    return WidgetDao.readAll(query);
            }
        } catch (Throwable throwable) {
            // Checked throwables leave run unwrapped as well. rethrowUnchecked always throws
            // itself, so the throw written here never runs.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is,
        // keeping its type and stack trace.
        throw (T) thrown;
    }
}
