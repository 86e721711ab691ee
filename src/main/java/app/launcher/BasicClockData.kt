package app.launcher

/**
 * The basic style's tile data (kind 41, [ClockTileViewModel]): its clock font, null for the
 * launcher's font, and the style's extra clock scale.
 */
data class BasicClockData(
    @JvmField val font: TextStyleSpec?,
    @JvmField val extraClockScale: Float,
) : StyleBase() {
    override fun kindCode(): Int = 41
}
