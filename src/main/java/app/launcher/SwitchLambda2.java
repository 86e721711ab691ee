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

/** Shared callback; the case index given at construction selects which dialog or widget update it performs. */
public final class SwitchLambda2 implements Invokable {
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
                SectionBlock section = new SectionBlock(new LauncherSuspendLambda4(packContext, packItems, callbacks, null, 2));
                Context context = buildDialog.context;
                buildDialog.setTitle(context.getText(R.string.anycons_customize_title), null);
                buildDialog.cancelable = true;
                buildDialog.headerVisible = false;
                buildDialog.scrollable = true;
                DialogSections.addSection(buildDialog, section, packContext.layout);
                // The consumer receives a lambda bound to this dialog and section, so it can fill
                // the section after it has been added.
                sectionConsumer.invoke(new SectionLambda(buildDialog, callbacks, new LauncherActionContinuation2(0, callbacks, section)));
                // With the policy enabled, a continue button is added; otherwise the pack's own
                // content is shown instead.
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
                int length = oldIds.length;
                int index = 0;
                // oldIds and newIds are read as parallel arrays of equal length; a shorter newIds
                // throws ArrayIndexOutOfBoundsException.
                while (index < length) {
                    int oldId = oldIds[index];
                    int newId = newIds[index];
                    Logger3.logger.debug(MessageBuilder.concatMixed(oldId, newId, "Mapping widget id ", " => "));
                    // The lazy widget manager is resolved on every loop pass; when its
                    // AppWidgetManager is null, every record found is treated as having no
                    // provider info.
                    AppWidgetManager appWidgetManager = ((WidgetManager) (WidgetService) ((Lazy) appWidgetsRestoredReceiver.managerLazy).getValue()).appWidgetManager;
                    AppWidgetProviderInfo appWidgetInfo = appWidgetManager != null ? appWidgetManager.getAppWidgetInfo(newId) : null;
                    Object found;
                    Iterator it = list.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            Object next = it.next();
                            // Matching is on the old id from the restore; the first record with
                            // that id wins, and old ids with no record add nothing to the result.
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
                        if (appWidgetInfo == null) {
                            // Only reached when the new id has no provider info (or no widget
                            // manager); a record whose component still has slots gets flag 2, one
                            // with none gets flag 1.
                            flag = launcherModel.findSlotsFor(record.componentClass, true).isEmpty() ? 1 : 2;
                        } else {
                            flag = null;
                        }
                        DfConfig entry = record.getEntry();
                        entry.widgetId = newId;
                        if (flag != null) {
                            int flags = entry.flags;
                            // ORs the flag into the existing bits, so earlier flags on the entry
                            // are kept and only bit 1 or 2 is added.
                            entry.flags = flag.intValue() | flags;
                        }
                        setResult.add(entry);
                    }
                    index++;
                }
                return unit;
            case 2:
                DialogBuilder dialog = (DialogBuilder) obj;
                String title = (String) this.first;
                String currentEmail = (String) this.second;
                ResultHolder resultHolder = (ResultHolder) this.third;
                SignInHolder signInHolder = (SignInHolder) this.fourth;
                AccountAction accountAction = (AccountAction) this.fifth;
                Context context2 = dialog.context;
                dialog.setTitle(title);
                // A null current email means the user is adding one rather than changing it, so a
                // different hint is shown.
                String hint = currentEmail == null ? context2.getString(R.string.account_your_email) : context2.getString(R.string.account_your_new_email);
                IconPackActionHandlerOrphans validator = new IconPackActionHandlerOrphans(resultHolder, signInHolder, currentEmail, accountAction);
                TextInputFunction textInputFunction = new TextInputFunction(0);
                DialogUtils.addTextInput(dialog, currentEmail, hint, null, R.drawable.ic_ip_act_mail, 33, context2.getText(R.string.button_submit), null, validator, textInputFunction, 268);
                return unit;
            case 3:
                DialogBuilder dialog2 = (DialogBuilder) obj;
                ProLicense2 proLicense = (ProLicense2) this.first;
                SubscriptionType subscriptionType = (SubscriptionType) this.second;
                // this.third is not cast here; it is read later only through FontLoader.resolve.
                ProPresenter proPresenter = (ProPresenter) this.fourth;
                BaseActivity baseActivity = (BaseActivity) this.fifth;
                Context context3 = dialog2.context;
                dialog2.setTitle(context3.getText(R.string.manage_membership), null);
                dialog2.tag = "USER_EMAIL_CHANGED";
                // A null license falls through as a null source, so no organization banner is
                // shown.
                if ((proLicense != null ? proLicense.getSource() : null) == EntitlementSource.ORGANIZATION) {
                    Drawable drawable = context3.getDrawable(R.drawable.ic_ip_act_organization);
                    CenteredImageSpan centeredImageSpan = new CenteredImageSpan(drawable, 1.8f, true);
                    // The leading space carries the icon span and the second space separates it
                    // from the text.
                    DialogUtils.addMessage(dialog2, new SpannableStringBuilder().append(" ", centeredImageSpan, 0).append(" ").append(context3.getText(R.string.purchase_member_through_organization)), false, 14);
                }
                // position is the running slot index for the rows added below; each row that is
                // added increments it, so rows keep the order in which they are added.
                int position;
                // Recurring plans take slot 0 for the store management row, pushing every later
                // row down by one.
                if (subscriptionType.recurring) {
                    Drawable iconButton = dialog2.getDrawable(R.drawable.ic_ip_act_launch);
                    CharSequence manageText = context3.getText(R.string.purchase_button_manage_on_google_play);
                    CharSequence manageDescription = context3.getText(R.string.purchase_button_manage_on_google_play_description);
                    PresenterAction presenterAction = new PresenterAction(proPresenter, 0);
                    DialogUtils.showPositiveDialog(dialog2, 0, manageText, manageDescription, iconButton, presenterAction, 464);
                    position = 1;
                } else {
                    position = 0;
                }
                // Only monthly and yearly plans get a plan-switch row; other types skip it and the
                // ordinal switch below is never reached for them.
                if (subscriptionType == SubscriptionType.SUB_MONTHLY || subscriptionType == SubscriptionType.SUB_YEARLY) {
                    int ordinal = subscriptionType.ordinal();
                    int labelRes;
                    // Ordinal 1 maps to the downgrade label and 2 to the upgrade label, so
                    // reordering the SubscriptionType constants changes which label each plan
                    // shows.
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Guards the ordinal mapping; it is unreachable while the check above
                            // limits the type to the two plan constants.
                            throw new SwitchCaseException(subscriptionType);
                        }
                        labelRes = R.string.sub_button_upgrade_to_yearly;
                    } else {
                        labelRes = R.string.sub_button_downgrade_to_monthly;
                    }
                    int nextPosition = position + 1;
                    Drawable iconButton2 = dialog2.getDrawable(R.drawable.ic_ip_act_calendar);
                    CharSequence changePlanText = context3.getText(labelRes);
                    ActivityAction activityAction = new ActivityAction(baseActivity, proPresenter, 0);
                    DialogUtils.showPositiveDialog(dialog2, position, changePlanText, null, iconButton2, activityAction, 468);
                    position = nextPosition;
                }
                if (proLicense != null) {
                    String email = proLicense.email;
                    EntitlementSource source = proLicense.getSource();
                    if (source == EntitlementSource.EXTERNAL_PURCHASE) {
                        Drawable iconButton3 = dialog2.getDrawable(R.drawable.ic_ip_act_credit_card);
                        CharSequence purchaseText = context3.getText(R.string.purchase_manage);
                        LicenseAction licenseAction = new LicenseAction(baseActivity, proPresenter, proLicense, 1);
                        DialogUtils.showPositiveDialog(dialog2, position, purchaseText, null, iconButton3, licenseAction, 468);
                        position++;
                    }
                    if (email == null) {
                        Drawable iconButton4 = dialog2.getDrawable(R.drawable.ic_ip_act_mail);
                        CharSequence addEmailText = context3.getText(R.string.account_add_email);
                        CharSequence addEmailDescription = context3.getText(R.string.purchase_button_add_email_description);
                        ActivityAction activityAction2 = new ActivityAction(baseActivity, proPresenter, 1);
                        DialogUtils.showPositiveDialog(dialog2, position, addEmailText, addEmailDescription, iconButton4, activityAction2, 464);
                        position++;
                    } else {
                        // Position reserved for the optional sign-out row that follows the
                        // change-email row.
                        int nextPosition = position + 1;
                        Drawable iconButton5 = dialog2.getDrawable(R.drawable.ic_ip_act_mail);
                        CharSequence changeEmailText = context3.getText(R.string.account_change_email);
                        PresenterAction presenterAction2 = new PresenterAction(proPresenter, 1);
                        DialogUtils.showPositiveDialog(dialog2, position, changeEmailText, email, iconButton5, presenterAction2, 464);
                        Collection collection = (Collection) FontLoader.resolve(this.third);
                        if (collection != null && collection.isEmpty()) {
                            // Advances by two because this branch fills both the change-email slot
                            // at position and the sign-out slot at nextPosition; sign-out is only
                            // offered when the resolved collection is present and empty.
                            position += 2;
                            Drawable iconButton6 = dialog2.getDrawable(R.drawable.ic_ip_act_sign_out);
                            CharSequence signOutText = context3.getText(R.string.account_sign_out);
                            ActivityAction activityAction3 = new ActivityAction(baseActivity, proPresenter, 2);
                            DialogUtils.showPositiveDialog(dialog2, nextPosition, signOutText, null, iconButton6, activityAction3, 468);
                        } else {
                            // Without sign-out, only the change-email slot was used.
                            position = nextPosition;
                        }
                    }
                    // Removing the email is offered only for a store purchase with an email set,
                    // and only when the remote flag is not exactly TRUE; a missing flag value
                    // still shows the row.
                    if (email != null && source == EntitlementSource.PLAY_PURCHASE && !Intrinsics.areEqual(proPresenter.featureFlags.source.getBoolean("disallow_delete_niagarald_account"), Boolean.TRUE)) {
                        Drawable iconButton7 = dialog2.getDrawable(R.drawable.ic_ip_act_delete);
                        CharSequence removeEmailText = context3.getText(R.string.account_remove_email);
                        ActivityAction activityAction4 = new ActivityAction(baseActivity, proPresenter, 3);
                        DialogUtils.showPositiveDialog(dialog2, position, removeEmailText, null, iconButton7, activityAction4, 468);
                        position++;
                    }
                }
                // Help is always the last row, at whatever position the optional rows above left.
                Drawable iconButton8 = dialog2.getDrawable(R.drawable.ic_ip_act_help);
                CharSequence helpText = context3.getText(R.string.button_help);
                ActivityAction activityAction5 = new ActivityAction(baseActivity, proPresenter, 4);
                DialogUtils.showPositiveDialog(dialog2, position, helpText, null, iconButton8, activityAction5, 468);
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
                // The reset row is offered only when the icon has been modified.
                if (appItem.hasLastModified()) {
                    CharSequence resetText = context4.getText(R.string.edit_reset_icon);
                    DrawableLoader iconButton9 = surveyStepTwentyNine.iconButton(R.drawable.ic_ip_act_replay);
                    LauncherActionContinuation2 launcherActionContinuation2 = new LauncherActionContinuation2(15, coroutineScopeHolder, appItem);
                    DialogUtils.showPositiveDialog(buildDialog2, IconActions.RESET, resetText, null, iconButton9, launcherActionContinuation2, 468);
                }
                // The default option appears only when a pack is currently set; a null pack
                // already means default.
                if (currentPack != null) {
                    DialogUtils.showPositiveDialog(buildDialog2, new IconOption(null), context4.getText(R.string.option_default), null, surveyStepTwentyNine.iconButton(R.drawable.ic_ip_act_squircle), null, 500);
                }
                // Packs are split into custom and installed lists, keeping input order within
                // each, so custom ones are listed first under their own heading.
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                for (Object pack : packs) {
                    if (((IconPackEntry) pack).isCustom) {
                        arrayList.add(pack);
                    } else {
                        arrayList2.add(pack);
                    }
                }
                DialogUtils.addDescription(buildDialog2, context4.getText(R.string.anycons));
                int size = arrayList.size();
                for (int customIndex = 0; customIndex < size; customIndex++) {
                    IconPackEntry iconPackEntry = (IconPackEntry) arrayList.get(customIndex);
                    DialogUtils.showPositiveDialog(buildDialog2, new IconOption(iconPackEntry), iconPackEntry.name, null, new PositiveAction(coroutineScopeHolder, iconPackEntry, null, 4), null, 500);
                }
                // The installed heading is skipped when no installed packs exist, but the custom
                // heading is always added, even with an empty list.
                if (!arrayList2.isEmpty()) {
                    DialogUtils.addDescription(buildDialog2, context4.getText(R.string.installed_icon_packs));
                    int size2 = arrayList2.size();
                    for (int installedIndex = 0; installedIndex < size2; installedIndex++) {
                        IconPackEntry iconPackEntry2 = (IconPackEntry) arrayList2.get(installedIndex);
                        DialogUtils.showPositiveDialog(buildDialog2, new IconOption(iconPackEntry2), iconPackEntry2.name, null, new PositiveAction(coroutineScopeHolder, iconPackEntry2, null, 4), null, 500);
                    }
                }
                DialogUtils.setDismissListener(buildDialog2, new IconPackActionHandlerOrphans(appItem, coroutineScopeHolder, currentPack, appGridCell, 10));
                return unit;
            // Any case index other than 0 to 4 lands here, so this branch is not tied to one
            // specific value.
            default:
                ResultCollector apply = (ResultCollector) obj;
                ClassSourceRecord sourceRecord = (ClassSourceRecord) this.first;
                Integer num = (Integer) this.second;
                Integer num2 = (Integer) this.third;
                Integer num3 = (Integer) this.fourth;
                WidgetManager widgetManager = (WidgetManager) this.fifth;
                // The record must already be a key in the collector's entries, or the lookup
                // returns null and this throws NullPointerException.
                DfConfig dfConfig = ((ClassSourceRecord) apply.entries.get(sourceRecord)).getEntry();
                // Each null override leaves that field unchanged.
                if (num != null) {
                    dfConfig.flags = num.intValue();
                }
                if (num2 != null) {
                    dfConfig.height = num2.intValue();
                }
                if (num3 != null) {
                    // pixels to density-independent units
                    dfConfig.widthDp = MathKt.roundToInt(num3.intValue() / widgetManager.context.getResources().getDisplayMetrics().density);
                }
                return apply.add(dfConfig);
        }
    }

    /**
     * Field meaning depends on the case index; callers must pass objects of the types the matching
     * case casts to, or invoke throws ClassCastException.
     */
    public SwitchLambda2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.caseIndex = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }
}
