package app.launcher

/**
 * What the agenda (CalendarDialog and its adapter) shows: the weather summary's outcome
 * ([session]: a [DaySummary] as a Result value, its failure, or null without weather) and the
 * coming events, one row each ([futureEvents]). It is the agenda's screen entry: [resolve] builds
 * the agenda in the screen it is shown in.
 */
abstract class CalendarState : CoroutineImpl() {
    @JvmField var session: Any? = null

    @JvmField var futureEvents: List<FutureEvent> = emptyList()
}
