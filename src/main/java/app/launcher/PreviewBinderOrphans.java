/*
 * Runs one of several click or bind actions, picked by kind. Each case casts first and second
 * (captured when the object was built) and owner and target (the call's arguments) to the types
 * that case expects. It then does one side effect and returns Unit: launching a coroutine,
 * starting a chooser, binding views, dispatching a backup, or setting a widget's width. Arguments
 * of any other type throw ClassCastException.
 */
package app.launcher;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;
import java.io.File;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Deferred;
import kotlin.jvm.functions.Function2;

/**
 * The cases of the shrinker-merged PreviewBinder that no caller in the code constructs (its callers
 * build kinds 2 and 16; kinds 1, 10, 13, 17, 18 and 21 went to classes named for their jobs). Kind picks the body, and first/second carry that body's
 * two captured values.
 */
public final class PreviewBinderOrphans implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public PreviewBinderOrphans(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object owner, Object target) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        ImageView imageView = null;
        // Kinds without a case of their own, such as 1, 2, 10, 13 or a negative value, fall to
        // default and must carry a WidgetCreator and a StackEntry.
        switch (kind) {
            case 0:
                ActivityCallbacks activityCallbacks = (ActivityCallbacks) first;
                SectionBlock sectionBlock = (SectionBlock) second;
                DialogBuilder preferenceScreen = (DialogBuilder) owner;
                IconStyle iconStyle = (IconStyle) target;
                // Choosing the style already stored does nothing. A different one is stored first,
                // so the coroutine launched next sees it.
                if (!iconStyle.equals((IconStyle) activityCallbacks.style)) {
                    activityCallbacks.style = iconStyle;
                    // Mask 3 leaves launch's context and start at their defaults; the same holds
                    // for every launch$default call below.
                    LaunchDefaults.launch$default(preferenceScreen.scope, null, null, new PreferenceCoroutine(sectionBlock, preferenceScreen, null, 0), 3, null);
                }
                return unit;
            case 3:
                BindHolder bindHolder = (BindHolder) first;
                ItemState itemState = (ItemState) second;
                View view3 = (View) owner;
                LayoutTypeItem layoutTypeItem = (LayoutTypeItem) target;
                // Cases 3 and 4 differ only in the state type they pass to onItemBound.
                bindHolder.host.onItemBound(layoutTypeItem, itemState, view3);
                return unit;
            case 4:
                BindHolder bindHolder2 = (BindHolder) first;
                PayloadState payloadState = (PayloadState) second;
                View view4 = (View) owner;
                LayoutTypeItem layoutTypeItem2 = (LayoutTypeItem) target;
                bindHolder2.host.onItemBound(layoutTypeItem2, payloadState, view4);
                return unit;
            case 5:
                BackupHolder backupHolder = (BackupHolder) first;
                File file = (File) second;
                DialogBuilder preferenceScreen2 = (DialogBuilder) owner;
                View view5 = (View) target;
                // Throws NullPointerException when the holder is null, before the file is checked.
                backupHolder.getClass();
                // A missing file stops here with IllegalArgumentException, and nothing is
                // dispatched.
                if (!file.exists()) {
                    throw new IllegalArgumentException("Backup file must exist.");
                }
                BreakerHost breakerHost = backupHolder.host;
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(23, file);
                AppCompatHost appCompatHost = (AppCompatHost) breakerHost;
                // The holder's host must be an AppCompatHost, or the cast throws.
                appCompatHost.dispatch(callbackDispatcher);
                return unit;
            case 6:
                Intent intent = (Intent) first;
                DialogBuilder dialogBuilder = (DialogBuilder) second;
                DialogBuilder actionOwner2 = (DialogBuilder) owner;
                View view6 = (View) target;
                // The owner's context must be a BaseActivity. The chooser's title is taken from
                // the captured dialog's context instead.
                BaseActivity baseActivity = (BaseActivity) actionOwner2.context;
                AndroidCompat.startActivityOrShowError(Intent.createChooser(intent, dialogBuilder.context.getText(R.string.share_backup)), baseActivity, null);
                return unit;
            case 7:
                ArrayList arrayList = (ArrayList) first;
                DialogBuilder dialogBuilder2 = (DialogBuilder) second;
                DialogBuilder actionOwner3 = (DialogBuilder) owner;
                View view7 = (View) target;
                // Mutates the captured list. An empty list throws IndexOutOfBoundsException, and
                // each run consumes one more intent. With three intents, the first becomes the
                // chooser's target and the other two are offered as initial intents.
                Object firstIntent = arrayList.remove(0);
                Intent createChooser = Intent.createChooser((Intent) firstIntent, dialogBuilder2.context.getText(R.string.upload_backup));
                Object[] array = arrayList.toArray(new Intent[0]);
                // Extras demand Parcelable[]; the array is built as Intent[] so this cast holds.
                createChooser.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) array);
                BaseActivity baseActivity2 = (BaseActivity) actionOwner3.context;
                AndroidCompat.startActivityOrShowError(createChooser, baseActivity2, null);
                return unit;
            case 8:
                String eventName = (String) first;
                String url = (String) second;
                DialogBuilder actionOwner4 = (DialogBuilder) owner;
                View view8 = (View) target;
                // A null event name skips logging, but the URL is still opened.
                if (eventName != null) {
                    Analytics.logEvent(eventName);
                }
                BaseActivity baseActivity3 = (BaseActivity) actionOwner4.context;
                AndroidCompat.startActivityOrShowError(new Intent("android.intent.action.VIEW", Uri.parse(url)), baseActivity3, null);
                return unit;
            case 9:
                ItemInfo itemInfo = (ItemInfo) first;
                Drawable drawable = (Drawable) second;
                ItemHolder2 itemHolder22 = (ItemHolder2) owner;
                View view9 = (View) target;
                AppCompatImageView appCompatImageView = (AppCompatImageView) view9.findViewById(R.id.icon_image_view);
                ((TextView) view9.findViewById(R.id.content_text_view)).setText(itemInfo.text);
                appCompatImageView.setImageDrawable(drawable);
                return unit;
            case 11:
                BreakerSnapshotState breakerSnapshotState = (BreakerSnapshotState) first;
                UsageKeys usageKeys = (UsageKeys) second;
                AlertDialogHandle alertDialogHandle = (AlertDialogHandle) owner;
                View view11 = (View) target;
                // The direct path runs when the flag is off or the notification permission is
                // already granted. Otherwise, SuspendTask 11 runs in the snapshot's scope with the
                // dialog handle.
                if (!FeatureFlags.enabled || ((FeatureToggle) breakerSnapshotState.context).isGranted("android.permission.POST_NOTIFICATIONS")) {
                    CoreUtils.findEntry(breakerSnapshotState.secondary, new ActionDispatcher2(9, usageKeys, breakerSnapshotState));
                } else {
                    LaunchDefaults.launch$default(breakerSnapshotState.scope, null, null, new SuspendTask(breakerSnapshotState, alertDialogHandle, null, 11), 3, null);
                }
                return unit;
            case 12:
                LauncherRepository launcherRepository = (LauncherRepository) first;
                SessionState sessionState = (SessionState) second;
                ProLicense proLicense = (ProLicenseScreen) owner;
                View view12 = (View) target;
                // Runs in the lifecycle scope of the sheet's secondary owner, so the job is
                // cancelled when that owner is destroyed.
                LaunchDefaults.launch$default(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(proLicense.secondary), null, null, new SuspendTask(launcherRepository, sessionState, null, 23), 3, null);
                return unit;
            case 14:
                ListState listState = (ListState) first;
                LayoutState layoutState = (LayoutState) second;
                ClassSourceRecord classSourceRecord = (ClassSourceRecord) owner;
                ResourceEntry resourceEntry = (ResourceEntry) target;
                // The widget spec is looked up, or created, for the record. Its difference from
                // the layout's width, in pixels, is divided by density to give dp. For example, a
                // diff of 300 at density 2.0 yields 150.0, which formatWidth turns into widthPx.
                WidgetSpec widget = ((WidgetManager) listState.widgetManager).getOrCreateWidget(classSourceRecord).widget;
                int width = layoutState.width;
                int diff = DateRangeUtil.diff(width, widget);
                resourceEntry.widthPx = KoinHolder.formatWidth(diff / listState.host.getResources().getDisplayMetrics().density);
                return unit;
            case 15:
                CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) first;
                AppItem appItem = (AppItem) second;
                DialogBuilder preferenceScreen4 = (DialogBuilder) owner;
                View view14 = (View) target;
                // The launch uses the holder's own scope, so the work stops when that scope is
                // cancelled.
                LaunchDefaults.launch$default(coroutineScopeHolder.scope, null, null, new AppItemCoroutine(coroutineScopeHolder, appItem, null, 0), 3, null);
                return unit;
            case 19:
                SurveyStepTwentyOne surveyStepTwentyOne = (SurveyStepTwentyOne) first;
                DialogBuilder dialogBuilder3 = (DialogBuilder) second;
                DialogBuilder preferenceScreen6 = (DialogBuilder) owner;
                View view18 = (View) target;
                ScreenNavigator screenNavigator = surveyStepTwentyOne.navigator;
                ScreenEvent screenEvent = surveyStepTwentyOne.pendingState;
                // Navigates to the pending screen and mode first. Then it refreshes with the
                // dialog's options. Only after that is the step disabled, so a second tap does
                // nothing.
                screenNavigator.setScreen(new ScreenRequest(screenEvent.screen, screenEvent.mode));
                CoreUtils.refreshIfChanged(surveyStepTwentyOne.context, dialogBuilder3.options, false, null, 4);
                surveyStepTwentyOne.setEnabled(false);
                return unit;
            case 20:
                UsageBreakerSurvey usageBreakerSurvey = (UsageBreakerSurvey) first;
                NotificationSlot notificationSlot = (NotificationSlot) second;
                AlertDialogHandle alertDialogHandle2 = (AlertDialogHandle) owner;
                View view19 = (View) target;
                // The dialog handle goes into the coroutine, which can act on that dialog after
                // this returns.
                LaunchDefaults.launch$default(usageBreakerSurvey.scope, null, null, new LauncherSuspendLambda2(usageBreakerSurvey, notificationSlot, alertDialogHandle2, null, 1), 3, null);
                return unit;
            default:
                WidgetCreator widgetCreator = (WidgetCreator) first;
                StackEntry stackEntry = (StackEntry) second;
                ClassSourceRecord classSourceRecord2 = (ClassSourceRecord) owner;
                ResourceEntry resourceEntry2 = (ResourceEntry) target;
                WidgetSpec widget2 = ((WidgetManager) widgetCreator.launcher).getOrCreateWidget(classSourceRecord2).widget;
                // Like case 14, but the width comes from the stack entry's sortKey and the density
                // from the creator's context. For example, a diff of 90 at density 3.0 gives 30.0.
                int sortKey = stackEntry.entry.sortKey;
                int diff2 = DateRangeUtil.diff(sortKey, widget2);
                resourceEntry2.widthPx = KoinHolder.formatWidth(diff2 / widgetCreator.context.getResources().getDisplayMetrics().density);
                return unit;
        }
    }
}
