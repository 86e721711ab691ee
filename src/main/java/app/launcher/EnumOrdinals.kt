package app.launcher

/**
 * The position of an introduction step in its sequence: steps are numbered from 1.
 */
object EnumOrdinals {
    @JvmStatic
    fun ordinalOf(step: Int): Int = step - 1
}
