package app.launcher

/**
 * A part of the launcher that the settings tell to reload what it has cached: the category
 * provider reloads its categories, the icon pack manager drops its loaded packs. Each part
 * answers the call that concerns it; the other one leaves it as it is.
 */
interface Reloadable {
    fun reload() {}

    fun reloadIconPacks() {}
}
