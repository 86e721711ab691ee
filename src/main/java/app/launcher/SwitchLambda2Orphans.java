/*
 * Runs one of four single-argument bodies chosen by caseIndex, taking its inputs from five untyped
 * fields whose meaning differs by case. Cases 0 and 4 fill a DialogBuilder: case 0 builds a
 * scrollable, cancelable customize dialog, and case 4 builds a list of icon choices. Case 1 and
 * the default add DfConfig entries to a ResultCollector: case 1 remaps restored widget ids, and
 * the default overrides fields of one entry. Every case returns Done.INSTANCE except the default,
 * which returns whatever apply.add returns.
 */
package app.launcher;

import common.DialogUtils;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;
import dralalio.launcher.widget.AppWidgetsRestoredReceiver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

/**
 * The cases of the shrinker-merged SwitchLambda2 that no live caller constructs (0, the anycons
 * customize sheet; 1, restored widget ids; 4, the icon picker; the
 * widget entry update), moved word for word; field meaning depends on the case index.
 */
public final class SwitchLambda2Orphans implements Invokable {
    /**
     * 0, 1 and 4 pick their own bodies; any other value, 2 and 3 included, runs the default
     * entry-update body.
     */
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    @Override
    public final Object invoke(Object obj) {
        int caseIndex = this.caseIndex;
        Done unit = Done.INSTANCE;
        switch (caseIndex) {
            case 0:
                DialogBuilder buildDialog = (DialogBuilder) obj;
                PackContext packContext = (PackContext) this.first;
                ActivityCallbacks callbacks = (ActivityCallbacks) this.second;
                Invokable sectionConsumer = (Invokable) this.third;
                Collection packItems = (Collection) this.fourth;
                MutableBoolean continueFlag = (MutableBoolean) this.fifth;
                // The section is built first so that the same instance goes into the dialog and
                // into the continuation handed over with the SectionLambda.
                SectionBlock section = new SectionBlock(new LauncherSuspendLambda4(packContext, packItems, callbacks, null, 2));
                Context context = buildDialog.context;
                buildDialog.setTitle(context.getText(R.string.anycons_customize_title), null);
                buildDialog.cancelable = true;
                buildDialog.headerVisible = false;
                buildDialog.scrollable = true;
                DialogSections.addSection(buildDialog, section, packContext.layout);
                sectionConsumer.invoke(new SectionLambda(buildDialog, callbacks, new LauncherActionContinuation2(0, callbacks, section)));
                // With the policy enabled, the dialog gets a continue button whose ContinueAction
                // is bound to continueFlag. Otherwise the pack's content is set and no button is
                // added.
                if (((SettingsHolder) packContext.settings).getPolicy().enabled) {
                    DialogUtils.addTextAndButtons(buildDialog, context.getText(R.string.button_continue), new ContinueAction(continueFlag, null, 0), 2);
                } else {
                    buildDialog.setContent(packContext.content);
                }
                return unit;
            case 1:
                ResultCollector setResult = (ResultCollector) obj;
                int[] oldIds = (int[]) this.first;
                int[] newIds = (int[]) this.second;
                AppWidgetsRestoredReceiver appWidgetsRestoredReceiver = (AppWidgetsRestoredReceiver) this.third;
                ArrayList list = (ArrayList) this.fourth;
                LauncherModel launcherModel = (LauncherModel) this.fifth;
                int initMarker = AppWidgetsRestoredReceiver.initMarker;
                // oldIds and newIds are parallel arrays: position i maps oldIds[i] to newIds[i].
                // newIds must be at least as long as oldIds, or the indexing throws.
                int length = oldIds.length;
                int index = 0;
                while (index < length) {
                    int oldId = oldIds[index];
                    int newId = newIds[index];
                    Logger3.logger.debug(MessageBuilder.concatMixed(oldId, newId, "Mapping widget id ", " => "));
                    // The widget manager is taken from a Lazy, so the first pass creates it. A
                    // null appWidgetManager is treated the same as a new id with no provider info.
                    AppWidgetManager appWidgetManager = ((WidgetManager) (WidgetService) ((Lazy) appWidgetsRestoredReceiver.managerLazy).getValue()).appWidgetManager;
                    AppWidgetProviderInfo appWidgetInfo = appWidgetManager != null ? appWidgetManager.getAppWidgetInfo(newId) : null;
                    Object found;
                    Iterator it = list.iterator();
                    // A linear search for the first record whose appWidgetId equals the old id.
                    // Ids with no record are logged above and then skipped.
                    while (true) {
                        if (it.hasNext()) {
                            Object next = it.next();
                            if (((ClassSourceRecord) next).appWidgetId == oldId) {
                                found = next;
                                break;
                            }
                        } else {
                            found = null;
                            break;
                        }
                    }
                    ClassSourceRecord record = (ClassSourceRecord) found;
                    if (record != null) {
                        Integer flag;
                        // Flags are added only when the new id has no provider info: 1 when
                        // launcherModel finds no slots for the record's component class, otherwise
                        // 2. They are ORed into the existing flags, so existing flags 4 with no
                        // info and no slots become 5.
                        if (appWidgetInfo == null) {
                            flag = launcherModel.findSlotsFor(record.componentClass, true).isEmpty() ? 1 : 2;
                        } else {
                            flag = null;
                        }
                        DfConfig entry = record.getEntry();
                        // Each matched entry gets its new id and is added to the result, whether
                        // or not flags were added.
                        entry.widgetId = newId;
                        if (flag != null) {
                            int flags = entry.flags;
                            entry.flags = flag.intValue() | flags;
                        }
                        setResult.add(entry);
                    }
                    index++;
                }
                return unit;
            case 4:
                DialogBuilder buildDialog2 = (DialogBuilder) obj;
                AppItem appItem = (AppItem) this.first;
                CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) this.second;
                SurveyStepTwentyNine surveyStepTwentyNine = coroutineScopeHolder.survey;
                String currentPack = (String) this.third;
                Iterable packs = (Collection) this.fourth;
                AppGridCell appGridCell = (AppGridCell) this.fifth;
                Context context4 = buildDialog2.context;
                buildDialog2.setTitle(context4.getString(R.string.change_app_icon, appItem.label), "selectMoreCustomIcons");
                buildDialog2.tag = "ICON_PACK";
                // The reset option appears only when hasLastModified is true, and the default
                // option only when a pack is currently set.
                if (appItem.hasLastModified()) {
                    CharSequence resetText = context4.getText(R.string.edit_reset_icon);
                    DrawableLoader iconButton9 = surveyStepTwentyNine.iconButton(R.drawable.ic_ip_act_replay);
                    LauncherActionContinuation2 launcherActionContinuation2 = new LauncherActionContinuation2(15, coroutineScopeHolder, appItem);
                    DialogUtils.showPositiveDialog(buildDialog2, IconActions.RESET, resetText, null, iconButton9, launcherActionContinuation2, 468);
                }
                if (currentPack != null) {
                    DialogUtils.showPositiveDialog(buildDialog2, new IconOption(null), context4.getText(R.string.option_default), null, surveyStepTwentyNine.iconButton(R.drawable.ic_ip_act_squircle), null, 500);
                }
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                // Splits the packs in one pass and keeps their order: custom packs are listed
                // first, installed packs after them.
                for (Object pack : packs) {
                    if (((IconPackEntry) pack).isCustom) {
                        arrayList.add(pack);
                    } else {
                        arrayList2.add(pack);
                    }
                }
                // The anycons heading is added even when there are no custom packs, while the
                // installed heading is left out when that list is empty.
                DialogUtils.addDescription(buildDialog2, context4.getText(R.string.anycons));
                int size = arrayList.size();
                for (int customIndex = 0; customIndex < size; customIndex++) {
                    IconPackEntry iconPackEntry = (IconPackEntry) arrayList.get(customIndex);
                    DialogUtils.showPositiveDialog(buildDialog2, new IconOption(iconPackEntry), iconPackEntry.name, null, new PositiveAction(coroutineScopeHolder, iconPackEntry, null, 4), null, 500);
                }
                if (!arrayList2.isEmpty()) {
                    DialogUtils.addDescription(buildDialog2, context4.getText(R.string.installed_icon_packs));
                    int size2 = arrayList2.size();
                    for (int installedIndex = 0; installedIndex < size2; installedIndex++) {
                        IconPackEntry iconPackEntry2 = (IconPackEntry) arrayList2.get(installedIndex);
                        DialogUtils.showPositiveDialog(buildDialog2, new IconOption(iconPackEntry2), iconPackEntry2.name, null, new PositiveAction(coroutineScopeHolder, iconPackEntry2, null, 4), null, 500);
                    }
                }
                // The dismiss handler receives the app, scope holder, current pack and grid cell,
                // so it can act on whatever was chosen.
                DialogUtils.setDismissListener(buildDialog2, new IconPackActionHandlerOrphans(appItem, coroutineScopeHolder, currentPack, appGridCell, 10));
                return unit;
            default:
                ResultCollector apply = (ResultCollector) obj;
                ClassSourceRecord sourceRecord = (ClassSourceRecord) this.first;
                Integer num = (Integer) this.second;
                Integer num2 = (Integer) this.third;
                Integer num3 = (Integer) this.fourth;
                WidgetManager widgetManager = (WidgetManager) this.fifth;
                // Edits the config of the record stored in apply.entries under sourceRecord. A
                // null override leaves its field unchanged.
                DfConfig dfConfig = ((ClassSourceRecord) apply.entries.get(sourceRecord)).getEntry();
                if (num != null) {
                    dfConfig.flags = num.intValue();
                }
                if (num2 != null) {
                    dfConfig.height = num2.intValue();
                }
                // Example: 540 px at density 3.0 gives 180, and roundToInt rounds a half upward,
                // so 181.5 would become 182.
                if (num3 != null) {
                    // pixels to density-independent units
                    dfConfig.widthDp = MathKt.roundToInt(num3.intValue() / widgetManager.context.getResources().getDisplayMetrics().density);
                }
                // The body returns whatever add returns, not Done.
                return apply.add(dfConfig);
        }
    }

    /**
     * The five field values come first and the case index comes last.
     */
    public SwitchLambda2Orphans(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.caseIndex = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }
}
