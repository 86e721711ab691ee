package app.launcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlin.time.Duration

/**
 * What UsageBreakerController starts each [UsageBreakerSession] with, field by field in the
 * session constructor's order (the controller's names are kept; each field's role is the session
 * parameter it fills).
 */
class BreakerParams(
    /** The scope the session's sync job runs in. */
    val breakerId: CoroutineScope,
    /** The dispatcher the session's sync job runs on. */
    val label: CoroutineDispatcher,
    /** The usage source the session queries for the leisure apps' use. */
    val group: UsageSourceImpl,
    /** How far back from now the leisure apps' use is counted. */
    val duration: Duration,
    /** Use before this time (ms) is never counted. */
    val startMillis: Long,
    /** The breaker's progress, kept across sessions: the threshold reached, whether use is ongoing. */
    val threshold: UsageBreakerSession.Status,
    /**
     * The breaker's switch (MeteredCheck); the sync job reads its debug mode ([NetworkState.isBypassed]):
     * then its check period and thresholds count in seconds instead of minutes.
     */
    val flag: NetworkState
)
