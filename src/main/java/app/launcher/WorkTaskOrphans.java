/*
 * Runs one small deferred task as a Kotlin Function0. The constructor fixes a case number and a
 * subject. invoke switches on the number, casts the subject to the type that case expects, and
 * returns the case's result, or Unit when it has none. The cases range from reading system
 * services and compiling database statements to scanning a class loader for theme sources and
 * cancelling scheduled jobs. Any throwable, checked or not, leaves invoke unchanged through
 * rethrow. The static instance field is the only state shared between objects, and case 18 fills
 * it lazily.
 */
package app.launcher;

import common.DialogUtils;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Sticker$ColorPalette;
import dralalio.launcher.theming.ThemeManager;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.LoadingAnimationView;

import com.airbnb.lottie.LottieAnimationView;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * The cases of the shrinker-merged WorkTask that no live caller constructs (its callers build kinds
 * 3, 9, 14, 15 and 17; PreviewBinderOrphans builds kind 22 here). Runs one of several small
 * deferred tasks, selected by {@code type}, on {@code subject}.
 */
public final class WorkTaskOrphans implements kotlin.jvm.functions.Function0 {
    /**
     * Case 18 builds this TrackedId once and then reuses it across all objects of this class. In
     * this class it is read and written only while the KoinHolder class lock is held.
     */
    public static TrackedId instance;
    /**
     * Selects the case in invoke. Values 3, 9, 14, 15, 17, 21 and 22, and any other value without
     * its own case, fall to the default case, which needs a WorkCleanup subject.
     */
    public final int type;
    /**
     * Must have the type the chosen case casts it to; otherwise invoke throws ClassCastException.
     */
    public final Object subject;

    public WorkTaskOrphans(int i, Object obj) {
        this.type = i;
        this.subject = obj;
    }

    @Override
    public final Object invoke() {
        // The try lets checked exceptions from getResources, toURI and Callable.call escape, even
        // though invoke cannot declare them.
        try {
            switch (this.type) {
                case 0:
                    ParseState parseState = (ParseState) this.subject;
                    // The builder, the unparsed input and a quote character go to
                    // Preconditions.appendSeparated, and its value is returned as the message.
                    StringBuilder sb = new StringBuilder("Unexpected end of input: yet to parse '");
                    return Preconditions.appendSeparated(sb, parseState.input, '\'');
                case 1:
                    Context context = ((InAppReviewPrompt) this.subject).context;
                    Context appContext = context.getApplicationContext();
                    // Falls back to the given context when it has no application context, so
                    // AppContext is not handed a null application context from here.
                    if (appContext == null) {
                        appContext = context;
                    }
                    return new ContextHolder(new AppContext(appContext));
                case 2:
                    final NotificationReplyPopup notificationReplyPopup = (NotificationReplyPopup) this.subject;
                    final View view = notificationReplyPopup.rootView;
                    // 4 is View.INVISIBLE: the popup's root is hidden but keeps its layout space.
                    // Its touch listener, adapter and recycled views are then let go.
                    view.setVisibility(4);
                    notificationReplyPopup.touchHelper.setListener(null);
                    final RecyclerView recyclerView = notificationReplyPopup.recyclerView;
                    recyclerView.setAdapter(null);
                    recyclerView.getRecycledViewPool().o5zBcAdnVBZz2mmMk9T();
                    return Unit.INSTANCE;
                case 4:
                    ThemeHolder themeHolder = (ThemeHolder) this.subject;
                    ClassLoader loader = themeHolder.classLoader;
                    ThemeKey key = themeHolder.key;
                    // Scans every root resource the loader exposes. Only file: URLs become (key,
                    // theme) pairs; other protocols are skipped.
                    ArrayList resources = Collections.list(loader.getResources(""));
                    ArrayList fileSources = new ArrayList<>();
                    int resourceCount = resources.size();
                    for (int index = 0; index < resourceCount; index++) {
                        URL url = (URL) resources.get(index);
                        kotlin.Pair pair;
                        if (Intrinsics.areEqual(url.getProtocol(), "file")) {
                            String str = Theme.DEFAULT_NAME;
                            Theme fromFile = TaskStarter.fromFile(new File(url.toURI()));
                            pair = new kotlin.Pair(key, fromFile);
                        } else {
                            pair = null;
                        }
                        if (pair != null) {
                            fileSources.add(pair);
                        }
                    }
                    // Each jar on the loader's path is found through its manifest entry.
                    ArrayList manifests = Collections.list(loader.getResources("META-INF/MANIFEST.MF"));
                    ArrayList jarSources = new ArrayList<>();
                    int manifestCount = manifests.size();
                    for (int index = 0; index < manifestCount; index++) {
                        String url = ((URL) manifests.get(index)).toString();
                        int indexOf;
                        kotlin.Pair pair;
                        // A URL such as jar:file:/data/app/x.apk!/META-INF/MANIFEST.MF passes.
                        // substring(4, indexOf) drops the leading jar: and everything from the !
                        // on, which leaves file:/data/app/x.apk to open as a zip theme source. A
                        // URL without ! is skipped.
                        if (TextHelpers.startsWith(url, "jar:file:", false) && (indexOf = LaunchDefaults.indexOf$default(url, "!", 0, false, 6, null)) != -1) {
                            String str = Theme.DEFAULT_NAME;
                            ZipThemeSourceData zipSource = ZipThemes.open(TaskStarter.fromFile(new File(URI.create(url.substring(4, indexOf)))), key, new TaskRunner(24));
                            pair = new kotlin.Pair(zipSource, ThemeHolder.DEFAULT);
                        } else {
                            pair = null;
                        }
                        if (pair != null) {
                            jarSources.add(pair);
                        }
                    }
                    // File sources come first in the result, followed by jar sources.
                    return CollectionsKt.plus(fileSources, jarSources);
                case 5:
                    ((Runnable) this.subject).run();
                    return Unit.INSTANCE;
                case 6:
                    return ((Callable) this.subject).call();
                case 7:
                    return FontLoader.load((FontRequest) this.subject);
                case 8:
                    LifecycleHost lifecycleHost = (LifecycleComponent) this.subject;
                    lifecycleHost.getLifecycle().addObserver(new LifecycleCallback(0, lifecycleHost));
                    return Unit.INSTANCE;
                case 10:
                    ActionOwner actionOwnerImpl = (ActionOwnerImpl) this.subject;
                    ActionState actionState = (ActionState) actionOwnerImpl.target;
                    // The coroutine is launched with actionState before its target is cleared and
                    // the owner released.
                    LaunchDefaults.launch$default(actionState.scope, null, null, new SuspendLambdaContinuation(actionState, null, null, 10), 3, null);
                    actionState.target = null;
                    actionOwnerImpl.release();
                    return Unit.INSTANCE;
                case 11:
                    String value = ((CoverArt) this.subject).text;
                    // The capacity min(length, 16) only sizes the builder. The loop still copies
                    // the whole text, dropping each character with code 23, so "ab" + (char) 23 +
                    // "c" gives "abc".
                    StringBuilder sb2 = new StringBuilder(value.length() > 16 ? 16 : value.length());
                    int length = value.length();
                    for (int i = 0; i < length; i++) {
                        char charAt = value.charAt(i);
                        if (charAt != 23) {
                            sb2.append(charAt);
                        }
                    }
                    return sb2.toString();
                case 12:
                    final TintSource tintSource = (TintSource) this.subject;
                    return ColorUtils.tint(tintSource, tintSource.color);
                case 13:
                    final QueryTask wrkQueryTask = (QueryTask) this.subject;
                    String sql = wrkQueryTask.getSql();
                    RoomDatabase apiService = (RoomDatabase) wrkQueryTask.target;
                    // Room rejects the call on the main thread or inside a suspending transaction
                    // before anything is compiled. The compiled statement goes back to the caller.
                    apiService.assertNotMainThread();
                    apiService.assertNotSuspendingTransaction();
                    return apiService.getDbHelper().getWritableDatabase().compileStatement(sql);
                case 16:
                    ThemeManager themeManager = (ThemeManager) this.subject;
                    // The directory is only named here, not created.
                    return new File(themeManager.context.getFilesDir(), "wallpapers");
                case 18:
                    Context context2 = ((UsageBreakerSurvey) this.subject).context;
                    TrackedId trackedId;
                    // The class lock makes concurrent first callers build a single TrackedId;
                    // every later call reuses it. Any other code that locks KoinHolder.class also
                    // waits on this block.
                    synchronized (KoinHolder.class) {
                        if (instance == null) {
                            Context appContext2 = context2.getApplicationContext();
                            if (appContext2 == null) {
                                appContext2 = context2;
                            }
                            instance = new TrackedId(new ContextSource(appContext2));
                        }
                        trackedId = instance;
                    }
                    return (Tracker) ((TrackerProvider) trackedId.provider).get();
                case 19:
                    return ((LauncherContext) this.subject).lazyProvider.get();
                case 20:
                    return (TelephonyManager) ServiceLocator2.get(((CountryDetector) this.subject).context, TelephonyManager.class);
                case 23:
                    Object systemService2 = ServiceLocator2.get(((PowerHolder) this.subject).context, PowerManager.class);
                    if (systemService2 != null) {
                        return (PowerManager) systemService2;
                    }
                    // A missing power service is reported as an error rather than returned as
                    // null.
                    throw new IllegalStateException("Required value was null.");
                case 24:
                    Cleaner.clean((CleanupRequest) this.subject);
                    return Unit.INSTANCE;
                case 25:
                    return WorkCleanup.start(((UploadService) this.subject).request);
                default:
                    // Reached by every type without its own case, so the subject must be a
                    // WorkCleanup or the cast throws.
                    final WorkCleanup workCleanup = (WorkCleanup) this.subject;
                    WorkDatabase workManagerImpl = workCleanup.database;
                    // Below API 23 the job-scheduler step is skipped, and only the database and
                    // rescheduling steps run.
                    if (Build.VERSION.SDK_INT >= 23) {
                        Context context3 = workCleanup.context;
                        int i3 = JobHelper.ID;
                        if (Build.VERSION.SDK_INT >= 34) {
                            Notifications.manager(context3).cancelAll();
                        }
                        JobScheduler systemService3 = (JobScheduler) context3.getSystemService("jobscheduler");
                        // A null or empty list cancels nothing; otherwise each pending job is
                        // cancelled by its id.
                        ArrayList pendingJobs = JobHelper.pendingJobs(context3, systemService3);
                        if (pendingJobs != null && !pendingJobs.isEmpty()) {
                            Iterator it = pendingJobs.iterator();
                            while (it.hasNext()) {
                                JobHelper.cancel(systemService3, ((JobInfo) it.next()).getId());
                            }
                        }
                    }
                    // The DAO's queued statement runs in one transaction. endTransaction in the
                    // inner finally rolls it back unless setTransactionSuccessful was reached. The
                    // outer finally returns the statement to its queue even if execute throws.
                    WorkSpecDao workSpecDao = workManagerImpl.eHPLSjE6hguDtjFeAC();
                    RoomDatabase db = (WorkDatabase_Impl) workSpecDao.db;
                    db.assertNotSuspendingTransaction();
                    QueryTask queryTaskImpl = (QueryTaskImpl) workSpecDao.queue;
                    SupportSQLiteStatement acquire = queryTaskImpl.acquire();
                    try {
                        db.beginTransaction();
                        try {
                            acquire.execute();
                            db.setTransactionSuccessful();
                        } finally {
                            db.endTransaction();
                        }
                    } finally {
                        queryTaskImpl.release(acquire);
                    }
                    // Scheduling starts only after the statement has committed, using the
                    // cleanup's configuration and schedulers.
                    WorkScheduling.schedule(workCleanup.configuration, workManagerImpl, workCleanup.schedulers);
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            // rethrow never returns; the throw only satisfies the compiler. The original
            // throwable, not a wrapper, reaches the caller.
            throw rethrow(throwable);
        }
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception passes through without being
        // declared.
        throw (T) thrown;
    }
}
