package app.launcher

import androidx.media3.common.text.Cue

/**
 * Where a subtitle region sits and how its text is sized: line and position as fractions of the
 * viewport, width and height of the region, and the writing direction.
 */
class CueRegion(
    @JvmField val id: String,
    @JvmField val position: Float = Cue.DIMEN_UNSET,
    @JvmField val line: Float = Cue.DIMEN_UNSET,
    @JvmField val lineType: Int = Cue.TYPE_UNSET,
    @JvmField val lineAnchor: Int = Cue.TYPE_UNSET,
    @JvmField val width: Float = Cue.DIMEN_UNSET,
    @JvmField val height: Float = Cue.DIMEN_UNSET,
    @JvmField val textSizeType: Int = Cue.TYPE_UNSET,
    @JvmField val textSize: Float = Cue.DIMEN_UNSET,
    @JvmField val verticalType: Int = Cue.TYPE_UNSET,
)
