package app.launcher

/**
 * A picker of Anycons style variants: when a row is checked it tells [onVariantSelected] the
 * picked row and the icon source with that row's variant applied (ActionHandlerOrphans kind 0).
 */
class AnyconsVariantPicker(
    @JvmField val onVariantSelected: (PickerItem, AnyconsIconSource) -> Unit,
)
