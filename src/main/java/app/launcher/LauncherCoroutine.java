/*
 * Runs one of five short background jobs, picked by an integer label, against a receiver object
 * given at construction. The jobs look up an app id and return its slot, delete a data file, load
 * popup content, switch off a batching preference when nothing is batched, and make an image view
 * visible. invoke builds a fresh instance through create, which keeps the same label and receiver,
 * then runs invokeSuspend with Unit. invokeSuspend first rethrows a failed Result it is resumed
 * with, then branches on label. invoke, create and invokeSuspend each throw
 * IllegalArgumentException for labels other than 0, 2, 3, 11 and 14.
 */
package app.launcher;

import androidx.room.util.DBUtil;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.database.SQLException;
import android.widget.ImageView;

import dralalio.launcher.util.exception.VeException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ninja.sesame.lib.bridge.v1.SearchResults;
import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameShortcut;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

// One suspend block per label; the receiver carries the state that block works on.
public final class LauncherCoroutine extends ActionContext implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in invoke, create and invokeSuspend; it is fixed at construction and
     * copied into every instance create makes.
     */
    public final int label;
    /**
     * Cast to a different type per label, so a receiver that does not match its label fails with
     * ClassCastException in create.
     */
    public final Object receiver;

    public LauncherCoroutine(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.label) {
            case 0:
                // A new instance runs each time, so state from one run never reaches the next; the
                // scope argument is only cast, never kept.
                return ((LauncherCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((LauncherCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((LauncherCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                // Label 11 is handed a DialogBuilder rather than a scope, and casting anything
                // else here throws ClassCastException before the job runs.
                return ((LauncherCoroutine) create((DialogBuilder) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((LauncherCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                // Callers build only labels 0, 2, 3, 11 and 14; the others stand in LauncherCoroutineOrphans.
                throw new IllegalArgumentException("No case " + this.label);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The obj argument is ignored; only this instance's receiver and the new continuation are
        // carried over.
        switch (this.label) {
            case 0:
                return new LauncherCoroutine((LauncherModel) this.receiver, continuation, 0);
            case 2:
                return new LauncherCoroutine((NiagaraDaemon) this.receiver, continuation, 2);
            case 3:
                return new LauncherCoroutine((PopupManager) this.receiver, continuation, 3);
            case 11:
                return new LauncherCoroutine((SurveyStepTwentyOne) this.receiver, continuation, 11);
            case 14:
                return new LauncherCoroutine((ItemViewHolder2) this.receiver, continuation, 14);
            default:
                // Callers build only labels 0, 2, 3, 11 and 14; the others stand in LauncherCoroutineOrphans.
                throw new IllegalArgumentException("No case " + this.label);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Never assigned, so it supplies the null that case 0 returns when no app id is found.
            AppItem2 result = null;
            switch (this.label) {
                case 0:
                    {
                        // Rethrows the exception held in obj when the block is resumed with a
                        // failed Result, so no job starts after a failure.
                        ResultKt.throwOnFailure(obj);
                        LauncherModel launcherModel = (LauncherModel) this.receiver;
                        Integer activityInfoRecord;
                        try {
                            ActivityRepository repository = launcherModel.database.getActivityRepository();
                            ComponentName componentName = SpecialType.component;
                            String packageName = componentName.getPackageName();
                            String className = componentName.getClassName();
                            // The lookup is keyed by this profile serial number plus the package
                            // and class of one fixed component.
                            long serialNumber = ((UserProfileManager) launcherModel.iconRenderer).mySerialNumber;
                            activityInfoRecord = repository.findAppId(serialNumber, packageName, className);
                        } catch (SQLException e) {
                            // A database error is logged and treated like a missing row, so the
                            // caller gets null rather than an exception.
                            ErrorLogger.log(e);
                            activityInfoRecord = null;
                        }
                        // The id found in the repository is passed to getSlotAt with true; without
                        // an id the result is null.
                        return activityInfoRecord != null ? launcherModel.getSlotAt(activityInfoRecord, true) : result;
                    }
                case 2:
                    {
                        ResultKt.throwOnFailure(obj);
                        // The file lives in the app's private files directory.
                        File file = new File(((NiagaraDaemon) this.receiver).context.getFilesDir(), "niagarald_data");
                        try {
                            // A missing file is not an error; the block returns Unit whether or
                            // not anything was deleted.
                            if (file.exists()) {
                                file.delete();
                            }
                            return Unit.INSTANCE;
                        } catch (SecurityException e) {
                            // Only a SecurityException from the file checks is wrapped, with code
                            // 5; other errors pass through unchanged.
                            throw new VeException(5, e);
                        }
                    }
                case 3:
                    {
                        ResultKt.throwOnFailure(obj);
                        PopupManager popupPresenter = (PopupManager) this.receiver;
                        // Whatever load returns with false becomes this coroutine's result.
                        return popupPresenter.eventBus.load(popupPresenter.context, false);
                    }
                case 11:
                    {
                        ResultKt.throwOnFailure(obj);
                        SurveyStepTwentyOne surveyStepTwentyOne = (SurveyStepTwentyOne) this.receiver;
                        boolean z2 = surveyStepTwentyOne.preferences.getBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", false);
                        boolean isEmpty = ((BatchStore) surveyStepTwentyOne.registry).group.items.isEmpty();
                        boolean batchSilent = surveyStepTwentyOne.preferences.getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false);
                        // All three conditions must hold. With batching enabled, the group empty
                        // and silent batching off, the preference is cleared; if silent batching
                        // is on, nothing changes.
                        if (z2 && isEmpty && !batchSilent) {
                            CoreUtils.putBooleanPref(surveyStepTwentyOne.preferences, "dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", false);
                            // Receivers are told only after the preference is already false, so
                            // any receiver that reads it sees the new value.
                            CoreUtils.applyToAll(surveyStepTwentyOne.batchReceivers, new BatchAction(20));
                        }
                        return Unit.INSTANCE;
                    }
                case 14:
                    // Visibility 0 is View.VISIBLE, so the holder's body image is shown.
                    ResultKt.throwOnFailure(obj);
                    ((ImageView) ((ItemViewHolder2) this.receiver).body).setVisibility(0);
                    return Unit.INSTANCE;
                default:
                    // Callers build only labels 0, 2, 3, 11 and 14; the others stand in LauncherCoroutineOrphans.
                    throw new IllegalArgumentException("No case " + this.label);
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, reaches the caller as the same object, with no
            // wrapper.
            throw rethrow(thrown);
        }
    }

    // Lets a checked exception leave a method that cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails, and the declared return type
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
