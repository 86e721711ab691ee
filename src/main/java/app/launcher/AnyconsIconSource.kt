package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig

/** A usable Anycons style chosen as icon pack, with the catalog its pickers browse. */
class AnyconsIconSource(
    override val pack: AnyconsIconPack,
    @JvmField val catalog: AnyconsCatalog,
    @JvmField val resolver: (IconStyle, AnyconsConfig.AnyconsVariant) -> IconStyle,
) : IconPackSource {

    /** The same source with one option of its style changed to [variant]. */
    fun forVariant(variant: AnyconsConfig.AnyconsVariant): AnyconsIconSource {
        val style = resolver(pack.info.style!!, variant)
        return AnyconsIconSource(AnyconsIconPack(style.toSerializedKey(), AnyconsIconPack.Info(style)), catalog, resolver)
    }
}
