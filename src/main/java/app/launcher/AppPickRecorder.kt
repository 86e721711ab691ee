package app.launcher

/**
 * Told which apps the user opens (a tap on an app or shortcut, AppItem2 and CheckItem) and picks
 * (the media card's app): keeps the most recent of them, newest first, each app once, for the usage
 * the launcher ranks apps by. The opening itself is stored by the GestureAction the launch logs its
 * open event with.
 */
class AppPickRecorder : SurveyStepNineteen {
    private val launched = ArrayDeque<AppTarget>()
    private val picked = ArrayDeque<AppTarget>()

    /** The apps last opened, newest first. */
    val recentLaunches: List<AppTarget>
        @Synchronized get() = launched.toList()

    /** The apps last picked, newest first. */
    val recentPicks: List<AppTarget>
        @Synchronized get() = picked.toList()

    @Synchronized
    override fun recordLaunch(target: AppTarget) = remember(launched, target)

    @Synchronized
    override fun onAppSelected(target: AppTarget) = remember(picked, target)

    private fun remember(list: ArrayDeque<AppTarget>, target: AppTarget) {
        list.remove(target)
        list.addFirst(target)
        while (list.size > MAX_KEPT) {
            list.removeLast()
        }
    }

    private companion object {
        /** How many apps each list keeps. */
        const val MAX_KEPT = 20
    }
}
