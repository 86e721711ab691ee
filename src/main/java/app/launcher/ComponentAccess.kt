package app.launcher

import androidx.media3.common.text.Cue

/**
 * A timed list of cues: the distinct event times in ascending order, and the cues shown at a time.
 */
interface ComponentAccess {
    /** The event time at index i. */
    fun getLongAt(i: Int): Long

    /** The index of the first event time not before l, or -1 when all are earlier. */
    fun findNextIndex(l: Long): Int

    /** How many event times there are. */
    fun size(): Int

    /** The cues shown at time l. */
    fun buildItems(l: Long): List<Cue>
}
