package app.launcher;

import android.app.usage.UsageStatsManager;

import dralalio.launcher.usage.stats.UsageSource;

import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The usage source the wellbeing parts query (as their UsageReportClient).
 */
public class UsageSourceImpl extends UsageSource implements UsageReportClient {
    public UsageSourceImpl(UsageStatsManager usageStatsManager, PermissionHolder2 permissions) {
        super(usageStatsManager, permissions);
    }

    /**
     * Each app's use in the range (only the given packages; all when null), read on the IO
     * dispatcher: a Result of a map from package name to UsageSummary, or of the
     * UnknownAppUseException raised without usage access. A direct return is the Result's value,
     * as Kotlin hands back a suspend function's Result. The caller's continuation comes in as a
     * plain object, so Kotlin state machines call this as written (not as a suspend function).
     */
    public final Object queryUsage(TimeRange range, Set packages, Object continuation) {
        Object outcome = BuildersKt.withContext(Dispatchers.getIO(), new UsageStatsCollector(this, range, packages, null, 0), (Continuation) continuation);
        if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return outcome;
        }
        try {
            return kotlin.Result.class.getMethod("unbox-impl").invoke(outcome);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
