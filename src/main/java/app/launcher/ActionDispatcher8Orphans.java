/*
 * Holds one two-argument callback whose behaviour is chosen by a fixed case number and a captured
 * payload, both set once at construction. invoke switches on caseIndex and casts p, p2 and payload
 * to the types that case expects, so a wrong pairing fails with ClassCastException. Several cases
 * start a coroutine task in a scope taken from the item holder or the payload, and others fire an
 * Intent or write a preference. Most branches return Unit, but case 3 returns a new dialog, case
 * 15 a Boolean and case 27 an Integer.
 */
package app.launcher;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.themes.ArtistInformation;
import dralalio.launcher.ui.LoadingAnimationView;
import dralalio.launcher.ui.PermissionUsageActivity;
import dralalio.launcher.util.exception.ActivityLaunchFailedException;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

/**
 * The cases of the shrinker-merged ActionDispatcher8 that no caller in the code constructs (its
 * callers build kinds 1, 2, 10, 12, 16, 19, 20 and 23; kinds 25 and 26 are built only inside
 * DialogLambda 11 and ItemViewHolder2Orphans, which nothing constructs); caseIndex picks the branch
 * and fixes how p, p2 and payload are cast.
 */
public final class ActionDispatcher8Orphans implements Function2 {

    /**
     * Captured context for the chosen case; its runtime type must match what that case casts it
     * to.
     */
    public final Object payload;
    /**
     * Selects the switch branch in invoke; any number without its own case falls to the
     * option-list handler in default.
     */
    public final int caseIndex;

    public ActionDispatcher8Orphans(int caseIndex, Object payload) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    /**
     * p and p2 mean different things per case; unused arguments are cast anyway, so they must
     * still have the expected type or be null.
     */
    @Override
    public final Object invoke(Object p, Object p2) {
        // Shared return value for every branch that has nothing to report.
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        switch (this.caseIndex) {
            case 0:
                AlertDialogHandle alertDialogHandle = (AlertDialogHandle) p;
                ScopeHolder scopeHolder = (ScopeHolder) payload;
                // Dialog callback: ignores the dialog handle and starts task kind 5 on the
                // holder's own scope, so the work outlives the click but stays bound to that
                // scope.
                LaunchDefaults.launch$default(scopeHolder.scope, null, null, new SuspendTask(scopeHolder, null, 5), 3, null);
                return unit;
            case 3:
                ParentHost parentHost = (ParentHost) p;
                CoroutineScope coroutineScope = (CoroutineScope) p2;
                HomeHost homeHost = (HomeHost) payload;
                // Unlike most cases this builds and returns an object, passing true as the final
                // flag and the host's option through unchanged.
                return new AlphabetOnboardingDialog(coroutineScope, parentHost, homeHost.option, true);
            case 4:
                ItemHolder2 itemHolder2 = (ItemHolder2) p;
                View view2 = (View) p2;
                ArtistInformation artistInformation = (ArtistInformation) payload;
                AppCompatImageView profileImageView = (AppCompatImageView) view2.findViewById(R.id.profile_image_view);
                AppCompatImageView signatureImageView = (AppCompatImageView) view2.findViewById(R.id.signature_image_view);
                View containerToAnimate = view2.findViewById(R.id.container_to_animate);
                LoadingAnimationView loadingAnimationView = (LoadingAnimationView) view2.findViewById(R.id.loading_animation_view);
                View networkErrorView = view2.findViewById(R.id.network_error_view);
                // The views are looked up first and handed to the loader, so the loader needs no
                // access to view2 itself; a missing id would hand it null.
                LaunchDefaults.launch$default(itemHolder2.scope, null, null, new ArtistInfoLoader(loadingAnimationView, networkErrorView, containerToAnimate, profileImageView, itemHolder2, artistInformation, signatureImageView, null), 3, null);
                return unit;
            case 5:
                ItemHolder2 itemHolder22 = (ItemHolder2) p;
                ConfirmResult confirmResult = ConfirmResult.POSITIVE;
                // Only a positive answer acts; a negative or dismissed result falls through and
                // returns Unit with no side effect.
                if (((ConfirmResult) p2) == confirmResult) {
                    PromptState promptState = (PromptState) payload;
                    Object obj = promptState.dispatch;
                    ((OnboardingManager) obj).setFlag(true, 8L);
                    PromptArgs promptArgs = promptState.args;
                    // The flag is set before onResult, so whatever onResult triggers already sees
                    // it set.
                    promptState.onResult(new ResultValue(promptArgs.value));
                }
                return unit;
            case 6:
                View view3 = (View) p;
                CalendarEvent calendarEvent = (CalendarEvent) p2;
                AppointmentsSection appointmentsSection = (AppointmentsSection) payload;
                // Opens the calendar at the event's time
                Uri.Builder uriBuilder = CalendarContract.CONTENT_URI.buildUpon();
                uriBuilder.appendPath("time");
                // For an eventId of 42 this yields CalendarContract.CONTENT_URI followed by
                // /time/42.
                ContentUris.appendId(uriBuilder, calendarEvent.eventId);
                Uri buildEventUri = uriBuilder.build();
                Intent data = new Intent("android.intent.action.VIEW").setData(buildEventUri);
                Context context2 = appointmentsSection.context;
                // Launch failure is handled inside the helper with view3 as its anchor, and
                // onEventOpened still runs afterwards.
                AndroidCompat.startActivityOrShowError(data, context2, view3);
                appointmentsSection.onEventOpened();
                return unit;
            case 7:
                AlertDialogHandle alertDialogHandle3 = (AlertDialogHandle) p;
                ScopedState scopedState = (ScopedState) payload;
                LaunchDefaults.launch$default(scopedState.scope, null, null, new ScopedStateTask(scopedState, null, 1), 3, null);
                return unit;
            case 8:
                AlertDialogHandle alertDialogHandle4 = (AlertDialogHandle) p;
                ActionRequest actionRequest = (ActionRequest) payload;
                // The request carries its own handler and is passed to it as the argument.
                actionRequest.handler.handle(actionRequest);
                return unit;
            case 9:
                AlertDialogHandle alertDialogHandle5 = (AlertDialogHandle) p;
                DefaultLauncherReminder defaultLauncherReminder = (DefaultLauncherReminder) payload;
                // Same pattern as case 0 but with task kind 20 on the reminder's scope.
                LaunchDefaults.launch$default(defaultLauncherReminder.scope, null, null, new SuspendTask(defaultLauncherReminder, null, 20), 3, null);
                return unit;
            case 11:
                AlertDialogHandle alertDialogHandle6 = (AlertDialogHandle) p;
                WellbeingSurveyOnboarding wellbeingSurveyOnboarding = (WellbeingSurveyOnboarding) payload;
                // The scope here is the object's analyticsLogger field, not a field named scope.
                LaunchDefaults.launch$default(wellbeingSurveyOnboarding.analyticsLogger, null, null, new SuspendTask(wellbeingSurveyOnboarding, null, 27), 3, null);
                return unit;
            case 13:
                ActionOwner actionOwner = (ItemHolder2) p;
                View view4 = (View) p2;
                CheckItem intentShortcut = (CheckItem) payload;
                AppCompatImageView appCompatImageView = (AppCompatImageView) view4.findViewById(R.id.icon_image_view);
                TextView textView = (TextView) view4.findViewById(R.id.content_text_view);
                // The label is set at once below while the icon loads asynchronously, so text
                // shows before the image.
                LaunchDefaults.launch$default(actionOwner.scope, null, null, new ShortcutIconLoader(intentShortcut, view4, appCompatImageView, null), 3, null);
                textView.setText(intentShortcut.label);
                return unit;
            case 14:
                AlertDialogHandle alertDialogHandle8 = (AlertDialogHandle) p;
                HomeScreen homeScreen2 = (HomeScreen) payload;
                // Clears the in-memory flag and the stored preference together, so the tutorial
                // stays hidden now and after a restart.
                homeScreen2.showMostUsedTutorial = false;
                CoreUtils.putBooleanPref(homeScreen2.preferences, "dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", false);
                return unit;
            case 15:
                View view5 = (View) p;
                WeatherItem weatherItem = (WeatherItem) p2;
                WeatherLaunch weatherLaunch = (WeatherLaunch) payload;
                WeatherLocationRepository weatherLocationRepository = (WeatherLocationRepository) weatherLaunch.repository;
                // Throws NullPointerException here if the repository is null, before any Intent is
                // built.
                weatherLocationRepository.getClass();
                try {
                    Intent intent2 = new Intent("android.intent.action.MAIN");
                    // Targets an explicit activity class in another package, so the launch fails
                    // if that app is absent.
                    intent2.setClassName("uk.co.openweather", "uk.co.openweather.MainActivity");
                    intent2.addCategory("android.intent.category.LAUNCHER");
                    AndroidCompat.startActivityWithAnimation(intent2, weatherLocationRepository.context, view5);
                } catch (ActivityLaunchFailedException e) {
                    // Returns a Boolean, not Unit, so the caller can tell whether the activity
                    // started.
                    return false;
                }
                return true;
            case 17:
                DialogBuilder preferenceScreen2 = (DialogBuilder) p;
                ((LauncherAppsManager) ((PrivateSpaceSettings) payload).launcherApps).refresh();
                return unit;
            case 18:
                View view6 = (View) p2;
                ((ScreenHost) ((ReminderFlow) payload)).openUpdateLink(view6);
                return unit;
            case 21:
                AlertDialogHandle alertDialogHandle11 = (AlertDialogHandle) p;
                HolderState holderState = (HolderState) payload;
                // Has no effect besides throwing NullPointerException if target is null.
                holderState.target.getClass();
                return unit;
            case 22:
                ((Collectable) payload).collect();
                return unit;
            case 24:
                ItemHolder2 itemHolder24 = (ItemHolder2) p;
                View view7 = (View) p2;
                NotificationPrefs notificationPrefs = (NotificationPrefs) payload;
                ViewGroup viewGroup = (ViewGroup) view7.findViewById(R.id.content_wrapper);
                TextView textView2 = (TextView) viewGroup.findViewById(R.id.header_text_view);
                AppCompatTextView appCompatTextView = (AppCompatTextView) viewGroup.findViewById(R.id.content_text_view);
                ImageView imageView = (ImageView) viewGroup.findViewById(R.id.icon_image_view);
                View findViewById = viewGroup.findViewById(R.id.expand_button_image);
                // The wrapper starts fully transparent, and the text and expand button start GONE
                // (8), while the loader receives these views to fill in.
                viewGroup.setAlpha(0.0f);
                appCompatTextView.setVisibility(8);
                findViewById.setVisibility(8);
                LaunchDefaults.launch$default(itemHolder24.scope, null, null, new NotificationContentLoader(notificationPrefs, imageView, viewGroup, itemHolder24, textView2, appCompatTextView, findViewById, null), 3, null);
                return unit;
            case 27:
                // Used as a fold step over a coroutine context: p is the running count and p2 the
                // next element.
                int intValue = (Integer) p;
                ContextElement element = (ContextElement) p2;
                FoldState foldState = (FoldState) payload;
                Key key = element.getKey();
                // Looks up the element with the same key in the collector's context to compare
                // against the emitting one.
                ContextElement element2 = foldState.context.get(key);
                if (key == kotlinx.coroutines.Job.Key) {
                    ChildJobHandler childJobHandler = (ChildJobHandler) element2;
                    ChildJobHandler childJobHandler2 = (ChildJobHandler) element;
                    ChildJobHandler transitiveParent = null;
                    // Walks up through scoped jobs until the collecting job or a non-scoped job is reached
                    while (childJobHandler2 != null) {
                        // A job counts as reached when it is the collector's own job or anything
                        // other than a ScopedJob.
                        if (childJobHandler2 == childJobHandler || !(childJobHandler2 instanceof ScopedJob)) {
                            transitiveParent = childJobHandler2;
                            break;
                        }
                        // A ScopedJob is followed to its parent through the handle stored in the
                        // map; with no handle the walk ends at null.
                        kotlinx.coroutines.ChildHandle handle = (kotlinx.coroutines.ChildHandle) ErrorSnackbarController.map.get((ScopedJob) childJobHandler2);
                        if (handle != null) {
                            childJobHandler2 = handle.getParent();
                            continue;
                        }
                        childJobHandler2 = null;
                    }
                    // If the walk ends at any job other than the collector's, emission came from a
                    // different coroutine and is rejected.
                    if (transitiveParent != childJobHandler) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + transitiveParent + ", expected child of " + childJobHandler + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // With no job in the collector's context the count is not advanced.
                    if (childJobHandler == null) {
                        return intValue;
                    }
                    return intValue + 1;
                } else if (element2 == element) {
                    return intValue + 1;
                } else {
                    return Integer.MIN_VALUE;
                }
            case 28:
                View view9 = (View) payload;
                View view10 = (View) p;
                ItemClickCallback clickCallback = ((EmojiItemHolder) p2).clickCallback;
                // The payload view, not p, is passed to the callback; with no callback set the
                // click is dropped.
                if (clickCallback != null) {
                    clickCallback.onItemClick(view9);
                }
                return unit;
            case 25:
                ItemHolder2 itemHolder25 = (ItemHolder2) p;
                PermissionUsageActivity permissionUsageActivity = (PermissionUsageActivity) payload;
                // Ignores the holder and closes the activity it was given.
                permissionUsageActivity.finish();
                return unit;
            case 26:
                View view8 = (View) p;
                ArgsHolder argsHolder = (ArgsHolder) p2;
                CountdownContext countdownContext = (CountdownContext) payload;
                PurchaseProActivity purchaseProActivity = countdownContext.activity;
                String str = argsHolder.url;
                // A null url throws IllegalArgumentException before any URL is opened.
                if (str == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                ByteArrayFormatter.openUrl(purchaseProActivity, str);
                return unit;
            default:
                ActionState actionState = (ActionState) payload;
                DialogBuilder preferenceScreen3 = actionState.screen;
                DialogFactory dialogFactory = actionState.options;
                View view11 = (View) p;
                DialogOptionItem dialogOptionItem = (DialogOptionItem) p2;
                FlagController flagController = dialogOptionItem.comparator;
                // When selection mode is on and the clicked item is already checked, only that
                // item gets the result and the list is left as is.
                if (flagController.selected) {
                    if (dialogOptionItem.checked) {
                        dialogOptionItem.onDialogResult(preferenceScreen3, view11);
                    } else {
                        ArrayList arrayList = new ArrayList();
                        dialogFactory.getClass();
                        int index = 0;
                        // Rebuilds the list from entries that share the clicked item's comparator
                        // and are either checked or equal to the clicked item, copying each; other
                        // entries are left out.
                        while (index < dialogFactory.size) {
                            if (index >= dialogFactory.size) {
                                throw new NoSuchElementException();
                            }
                            Object next = dialogFactory.get(index);
                            index++;
                            DialogOptionItem dialogOptionItem2 = null;
                            if (next instanceof DialogOptionItem) {
                                DialogOptionItem dialogOptionItem3 = (DialogOptionItem) next;
                                if (Intrinsics.areEqual(dialogOptionItem3.comparator, flagController)) {
                                    if (dialogOptionItem3.checked || next.equals(dialogOptionItem)) {
                                        dialogOptionItem2 = dialogOptionItem3.copy();
                                    }
                                }
                            }
                            if (dialogOptionItem2 != null) {
                                arrayList.add(dialogOptionItem2);
                            }
                        }
                        // The filtered list goes to replaceAll, and each kept copy then gets
                        // onDialogResult in list order.
                        dialogFactory.replaceAll(arrayList);
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            ((DialogOptionItem) it.next()).onDialogResult(preferenceScreen3, view11);
                        }
                    }
                } else {
                    // Outside selection mode the clicked item is copied and appended, and the
                    // copy, not the original, receives the result.
                    DialogOptionItem copy = dialogOptionItem.copy();
                    dialogFactory.add(copy);
                    copy.onDialogResult(preferenceScreen3, view11);
                }
                // Every path through default ends by reporting the whole option list to the result
                // callback.
                actionState.onResult.onResult(dialogFactory);
                return unit;
        }
    }
}
