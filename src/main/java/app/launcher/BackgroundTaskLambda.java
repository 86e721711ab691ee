/*
 * Runs one of twelve small background jobs in a single coroutine body, chosen by caseId:
 * relaunching a preview job, reading icon-pack package metadata, composing launcher icons,
 * starting the in-app review dialog, saving a list or a bitmap to a database, looking up a
 * shortcut label or a drawable resource, dispatching an app target, and sending an upload. Callers
 * build an instance with two captured objects and, for most cases, a payload. invoke() calls
 * create() to copy these into a fresh instance with the same caseId, then runs invokeSuspend()
 * once with Unit. No body passes its continuation to another call, so each body runs straight
 * through and returns its value directly.
 */
package app.launcher;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.Job;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.UserHandle;

import dralalio.launcher.text.RemoteFont;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Two-argument suspend lambda shared by several call sites; {@code caseId} selects which body runs.
 */
public final class BackgroundTaskLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * First captured value. Its type depends on caseId: for example a PreviewLoader in case 6, a
     * package name String in case 5, and a ResourceHolder in case 4.
     */
    public final Object capturedFirst;
    /**
     * Second captured value, also cast per case: for example a RemoteFont in case 6, a
     * PackageManager in case 5, and a Path in case 4.
     */
    public final Object capturedSecond;
    /**
     * Receiver-like input. Cases 3 and 6 take it from create()'s first argument. Every other case
     * carries over the payload already held by the instance create() is called on.
     */
    public Object payload;
    /**
     * Selects the body in invokeSuspend, invoke and create. Any value outside 0 to 10 falls to the
     * default upload body, and create() gives the copy id 11.
     */
    public final int caseId;

    /**
     * Leaves payload null. create() uses this constructor only for cases 3 and 6, which assign
     * payload straight after construction.
     */
    public BackgroundTaskLambda(final Object capturedFirst, final Object capturedSecond, final Continuation blockContinuation, int n) {
        // Arity 2 tells SuspendLambda that this lambda takes a receiver and a continuation.
        super(2, blockContinuation);
        this.caseId = n;
        this.capturedFirst = capturedFirst;
        this.capturedSecond = capturedSecond;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final int caseId = this.caseId;
        final Unit instance = Unit.INSTANCE;
        // Only case 0 fills this, with the PNG bytes it then writes to the database.
        byte[] bytes = null;
        // Stays null unless a case assigns it. Cases 5, 8 and 9 return it as their "nothing found"
        // answer.
        Object result = null;
        final Object capturedFirst = this.capturedFirst;
        final Object capturedSecond = this.capturedSecond;
        switch (caseId) {
            case 6: {
                final PendingJob guard = (PendingJob) payload;
                ResultKt.throwOnFailure(o);
                PendingJob pendingJob2 = guard;
                // A new job is launched only when there is none yet or the earlier one was
                // cancelled. A running or normally completed job is returned unchanged, so
                // repeated calls do not stack preview loads.
                if (guard == null || ((Job) guard).isCancelled()) {
                    final PreviewLoader previewLoader = (PreviewLoader) capturedFirst;
                    final RemoteFont remoteFont = (RemoteFont) capturedSecond;
                    // The mask 3 marks launch's first two optional parameters, context and start,
                    // as left at their defaults.
                    pendingJob2 = LaunchDefaults.launch$default((CoroutineScope) previewLoader.scope, null, null, new SuspendLambdaContinuation(previewLoader, remoteFont, null, 3), 3, null);
                }
                return pendingJob2;
            }
            case 5: {
                ResultKt.throwOnFailure(o);
                final PackageInfoLoader packageInfoLoader = (PackageInfoLoader) payload;
                final String s = (String) capturedFirst;
                final PackageManager packageManager = (PackageManager) capturedSecond;
                // Throws NullPointerException if payload is null, before any package lookup runs.
                packageInfoLoader.getClass();
                final PackageInfo packageInfo = PackageLookup.getPackageInfo(packageManager, s);
                if (packageInfo != null) {
                    final PackageItemInfo applicationInfo = packageInfo.applicationInfo;
                    if (applicationInfo != null) {
                        CharSequence loadLabel = applicationInfo.loadLabel(packageManager);
                        // An empty label is treated like a missing one, so the package yields null
                        // instead of an entry with a blank name.
                        if (loadLabel.length() == 0) {
                            loadLabel = null;
                        }
                        if (loadLabel != null) {
                            // The fourth flag is true for every package except one specific
                            // exported package name.
                            result = new IconPackInfo(s, loadLabel.toString(), DialogSections.versionOf(packageInfo), !s.equals("ginlemon.iconpackstudio.exported"), false, false);
                        }
                    }
                }
                return result;
            }
            case 4: {
                ResultKt.throwOnFailure(o);
                final PurchaseProItems purchaseProItems = (PurchaseProItems) payload;
                final Drawable icon = ((IconProvider) purchaseProItems.pricing).getIcon();
                final DrawablePair drawablePair = new DrawablePair(purchaseProItems.activity.getDrawable(((ResourceHolder) capturedFirst).resId), null, false, (Path) capturedSecond);
                // Builds the base icon from the pricing provider's icon and a DrawablePair that
                // holds the activity drawable for resId together with the captured Path.
                final Drawable icon2 = AppUtils.createLauncherItem(icon, drawablePair, null, false, 6);
                final int drawableId = ((ResourceHolder) capturedFirst).drawableId;
                Drawable icon3;
                // A drawableId of 0 means there is no second variant. Any other id builds a second
                // icon the same way, and the two are wrapped in a DualDrawable.
                if (drawableId != 0) {
                    icon3 = new DualDrawable(icon2, AppUtils.createLauncherItem(((IconProvider) purchaseProItems.pricing).getIcon(), new DrawablePair(purchaseProItems.activity.getDrawable(drawableId), null, false, (Path) capturedSecond), null, false, 6));
                } else {
                    icon3 = icon2;
                }
                return icon3;
            }
            case 3: {
                final Activity activity = (BaseActivity) payload;
                ResultKt.throwOnFailure(o);
                final InAppReviewPrompt inAppReviewPrompt = (InAppReviewPrompt) capturedFirst;
                final InAppReviewPromptCompanion companion = InAppReviewPrompt.Companion;
                final ReviewClient reviewClient = (ReviewClient) ((LazyHolder) inAppReviewPrompt.reviewManager).getValue();
                final ReviewDetails reviewDetails = (ReviewDetails) ((PendingResult) capturedSecond).get();
                reviewClient.getClass();
                final ReviewResult reviewResult = (ReviewResult) reviewDetails;
                // When the review request failed, the task completes with null and no dialog is
                // shown. The timestamp and analytics event below are still recorded on both paths.
                if (reviewResult.failed) {
                    TaskResults.complete(null);
                }
                else {
                    // The wrapper activity receives the confirmation intent, the current window's
                    // system UI visibility so the dialog can match it, and a receiver that
                    // forwards the result through the review client's handler.
                    final Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", reviewResult.confirmationIntent);
                    intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    final ResultCapture resultCapture = new ResultCapture();
                    final Handler handler = reviewClient.handler;
                    intent.putExtra("result_receiver", new ResultForwarder(handler, resultCapture, 2));
                    activity.startActivity(intent);
                }
                // Storing the time on both paths marks a prompt as requested even when the review
                // flow failed.
                final long currentTimeMillis = System.currentTimeMillis();
                final SharedPreferences.Editor edit = inAppReviewPrompt.prefs.edit();
                edit.putLong("dralalio.launcher.key.LAST_RATE_PROMPT_SHOWN_DATE", currentTimeMillis);
                edit.apply();
                Analytics.logEvent("rate_prompt_requested");
                return instance;
            }
            case 2: {
                ResultKt.throwOnFailure(o);
                // Looks up an entry on the payload host with a runner built from the two captured
                // strings. The task always returns Unit.
                CoreUtils.findEntry((BreakerHost) payload, new DialogStepRunner(18, (String) capturedFirst, (String) capturedSecond));
                return instance;
            }
            case 1: {
                ResultKt.throwOnFailure(o);
                final ArrayList list = (ArrayList) payload;
                final BatchStore batchStore = (BatchStore) capturedFirst;
                final FeedList feedList = (FeedList) capturedSecond;
                try {
                    // The list must not contain duplicate entries.
                    if (CollectionsKt.toSet(list).size() != list.size()) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    // The list is written through a ListAction keyed by the feed list's type and
                    // subtype. An SQLException, or the duplicate check above, is not passed to the
                    // caller, which still gets Unit.
                    final ItemStore itemStore = batchStore.source;
                    final int type = feedList.type;
                    final int subtype = feedList.subtype;
                    EffectsKt.store(itemStore.db, false, true, new ListAction(itemStore, type, subtype, list));
                } catch (final SQLException ex3) {
                    ErrorLogger.log(ex3);
                }
                return instance;
            }
            case 0: {
                ResultKt.throwOnFailure(o);
                final Bitmap bitmap2 = ((BitmapIcon) payload).bitmap;
                try {
                    // The initial capacity is the raw four-bytes-per-pixel size; for example, 48
                    // by 48 pixels gives 9216 bytes. The stream grows if the output needs more.
                    final ByteArrayOutputStream out2 = new ByteArrayOutputStream(bitmap2.getWidth() * bitmap2.getHeight() * 4);
                    // PNG is lossless, so the quality argument 100 does not change the output.
                    bitmap2.compress(Bitmap.CompressFormat.PNG, 100, out2);
                    out2.flush();
                    out2.close();
                    bytes = out2.toByteArray();
                    result = bytes;
                } catch (final IOException ex4) {
                    ErrorLogger.log(ex4, "Could not write bitmap");
                }
                // Only a successful encoding reaches the database. After an IOException, result
                // stays null and nothing is stored.
                if (result != null) {
                    final RequestPipeline requestPipeline3 = (RequestPipeline) capturedFirst;
                    final LauncherItem appItem = (AppItem) capturedSecond;
                    try {
                        final ActivityRepository scheduler2 = requestPipeline3.scheduler;
                        final int id3 = appItem.itemKey.id;
                        // The bytes are stored under the app item's key id. A database failure is
                        // logged, and the task still returns Unit.
                        EffectsKt.store(scheduler2.db, false, true, new WriteBytesAction(bytes, id3, 0));
                    } catch (final SQLException ex5) {
                        ErrorLogger.log(ex5);
                    }
                }
                return instance;
            }
            case 7: {
                ResultKt.throwOnFailure(o);
                // Delegates to the payload's event store and returns whatever resolve produces for
                // the captured check item and feed list.
                return ((BatchStore) ((SurveyStepThirtyEight) payload).events).resolve((CheckItem) capturedFirst, (FeedList) capturedSecond);
            }
            case 8: {
                ResultKt.throwOnFailure(o);
                final IconLoader3 iconLoader3 = ((SurveyStepThirtyEight) payload).iconLoader;
                final AppTarget appTarget = (AppTarget) capturedFirst;
                final String s2 = (String) capturedSecond;
                final LauncherAppsWrapper launcherAppsWrapper = (LauncherAppsWrapper) iconLoader3;
                final UserHandle userHandle = appTarget.user;
                ShortcutEntry shortcut;
                // Without a user handle no query is made, and the task returns null.
                if (userHandle == null) {
                    shortcut = null;
                } else {
                    // Queries shortcuts of the target package for that user, restricted to the
                    // single id in s2, and keeps only the first match.
                    shortcut = (ShortcutEntry) CollectionsKt.firstOrNull(LauncherAppsWrapper.queryShortcuts(launcherAppsWrapper, launcherAppsWrapper.userProvider, appTarget.packageName, userHandle, Collections.singletonList(s2), 8));
                }
                // Returns the shortcut's label, or null when no shortcut matched.
                return shortcut != null ? shortcut.getLabel() : result;
            }
            case 9: {
                ResultKt.throwOnFailure(o);
                final ResourceIconCompanion companion = ResourceIcon.Companion;
                final ResourceSource source = ((IconRequest) payload).info.source;
                final String s4 = (String) capturedFirst;
                final ComponentName componentName = (ComponentName) capturedSecond;
                String packageName;
                // The component is optional. Without it, both packageName and className become
                // null and are stored that way in the icon.
                if (componentName != null) {
                    packageName = componentName.getPackageName();
                }
                else {
                    packageName = null;
                }
                String className;
                if (componentName != null) {
                    className = componentName.getClassName();
                }
                else {
                    className = null;
                }
                companion.getClass();
                int identifier;
                // Resource names may not be empty or start with a digit.
                if (s4.length() != 0 && !Character.isDigit(StringsKt.first(s4))) {
                    try {
                        // getIdentifier returns 0 for a name that is not found. Any exception is
                        // also mapped to 0, so a lookup failure is treated like a missing
                        // resource.
                        identifier = source.resources.getIdentifier(s4, "drawable", source.packageName);
                    }
                    catch (final Exception ex6) {
                        identifier = 0;
                    }
                } else {
                    identifier = 0;
                }
                // For example, a name found in the source package gives a ResourceIcon with that
                // id, while "" or "1abc" gives null without any lookup.
                return identifier != 0 ? new ResourceIcon(source, s4, identifier, packageName, className) : result;
            }
            case 10: {
                ResultKt.throwOnFailure(o);
                // Wraps the package name and user into an AppTarget and returns the dispatcher's
                // result.
                return ((UsageBreakerNotifier) payload).dispatcher.dispatch(new AppTarget((String) capturedFirst, (UserHandle) capturedSecond));
            }
            default: {
                ResultKt.throwOnFailure(o);
                // Reached for caseId 11 and any other id outside 0 to 10. It sends the upload
                // synchronously, passes the FetchResult to the captured callback, and returns the
                // callback's value.
                final HttpClientHolder httpClientHolder = (HttpClientHolder) payload;
                final UploadResult uploadResult = (UploadResult) capturedFirst;
                final FetchListener fetchListener = new FetchListener();
                final FetchResult fetchResult = (FetchResult) UploadRequestSender.send(httpClientHolder, uploadResult, fetchListener);
                final Function1 action3 = (Function1) capturedSecond;
                return action3.invoke(fetchResult);
            }
        }
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.caseId) {
            case 6: {
                return ((BackgroundTaskLambda) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                return ((BackgroundTaskLambda) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                return ((BackgroundTaskLambda) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                ((BackgroundTaskLambda) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2:
            case 1:
            case 0: {
                ((BackgroundTaskLambda) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                return ((BackgroundTaskLambda) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        switch (caseId) {
            default: {
                return new BackgroundTaskLambda(payload, capturedFirst, capturedSecond, continuation, 11);
            }
            case 10: {
                return new BackgroundTaskLambda(payload, capturedFirst, capturedSecond, continuation, 10);
            }
            case 9: {
                return new BackgroundTaskLambda(payload, capturedFirst, capturedSecond, continuation, 9);
            }
            case 8: {
                return new BackgroundTaskLambda(payload, capturedFirst, capturedSecond, continuation, 8);
            }
            case 7: {
                return new BackgroundTaskLambda(payload, capturedFirst, capturedSecond, continuation, 7);
            }
            case 6: {
                final BackgroundTaskLambda backgroundTaskLambda2 = new BackgroundTaskLambda(capturedFirst, capturedSecond, continuation, 6);
                backgroundTaskLambda2.payload = o;
                return backgroundTaskLambda2;
            }
            case 5: {
                return new BackgroundTaskLambda(payload, capturedFirst, capturedSecond, continuation, 5);
            }
            case 4: {
                return new BackgroundTaskLambda(payload, capturedFirst, capturedSecond, continuation, 4);
            }
            case 3: {
                final BackgroundTaskLambda backgroundTaskLambda3 = new BackgroundTaskLambda(capturedFirst, capturedSecond, continuation, 3);
                backgroundTaskLambda3.payload = o;
                return backgroundTaskLambda3;
            }
            case 2: {
                return new BackgroundTaskLambda(payload, capturedFirst, capturedSecond, continuation, 2);
            }
            case 1: {
                return new BackgroundTaskLambda(payload, capturedFirst, capturedSecond, continuation, 1);
            }
            case 0: {
                return new BackgroundTaskLambda(payload, capturedFirst, capturedSecond, continuation, 0);
            }
        }
    }

    /**
     * Used by callers and by create() for every case except 3 and 6. The payload is fixed here, at
     * construction.
     */
    public BackgroundTaskLambda(final Object payload, final Object capturedFirst, final Object capturedSecond, final Continuation blockContinuation, int n) {
        super(2, blockContinuation);
        this.caseId = n;
        this.payload = payload;
        this.capturedFirst = capturedFirst;
        this.capturedSecond = capturedSecond;
    }
}
