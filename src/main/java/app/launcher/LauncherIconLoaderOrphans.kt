/*
 * Builds the list of icon packs that can be chosen and renders the icons of one Anycons style.
 * loadLauncherPackages finds installed packs through the activities that answer each action in the
 * icon_pack_launchers array, loading each package's icon on the main dispatcher. It puts the
 * built-in Anycons styles first and swaps in the saved configuration where it matches one of them.
 * loadPackIcons renders each entry through a single renderer built from the pack context's theme
 * state.
 */
package app.launcher

import android.content.Intent
import dralalio.launcher.R
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Bright.ColorPalette as BrightColorPalette
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Dots.ColorPalette as DotsColorPalette
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Dots.Shape as DotsShape
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Marble.ColorPalette as MarbleColorPalette
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Material.Shade as MaterialShade
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Material.Thickness as MaterialThickness
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Outline.FillType as OutlineFillType
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Outline.Thickness as OutlineThickness
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.OutlineChroma.ColorPalette as OutlineChromaColorPalette
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.OutlineChroma.Thickness as OutlineChromaThickness
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Sticker.ColorPalette as StickerColorPalette
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Watercolor.ColorPalette as WatercolorColorPalette
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException

// What no code calls of LauncherIconLoader.kt: the icon pack list and the Anycons pack icons.

suspend fun loadLauncherPackages(manager: IconPackManager, savedKey: String?): List<IconPack> {
    val context = manager.context
    val pm = context.packageManager
    // Collecting into a LinkedHashSet keeps a package only once when it answers more than one
    // action, in first-seen order. mapNotNull drops any package whose icon load returns null.
    val packages =
        context.resources.getStringArray(R.array.icon_pack_launchers).flatMap {
            pm.queryIntents(Intent(it), 4)
        }.mapNotNullTo(LinkedHashSet()) {
            val packageName = it.activityInfo.packageName
            withContext(Dispatchers.Main) { manager.loadPackageIcon(packageName, pm) }
        }
    // Only an Anycons key is parsed. A key that fails to deserialize gives null, so the defaults
    // are shown instead of the whole list failing.
    val saved: IconStyle? =
        if (savedKey != null && ShortcutIconResolver.isAnyconsKey(savedKey)) {
            try {
                IconStyle.fromKey(savedKey)
            } catch (e: SerializationException) {
                null
            }
        } else {
            null
        }
    // Hidden styles are filtered out before the saved one is substituted, so a saved style whose
    // default is hidden never appears.
    val anycons =
        listOf<IconStyle>(
            MaterialStyle(MaterialShade.VIVID, MaterialThickness.BOLD),
            StickerStyle(StickerColorPalette.APP_COLORS),
            DotsStyle(DotsShape.DOT, DotsColorPalette.APP_COLORS),
            OutlineStyle(OutlineFillType.NO_FILL, OutlineThickness.THIN),
            WatercolorStyle(WatercolorColorPalette.APP_COLORS),
            MarbleStyle(MarbleColorPalette.WHITE),
            BrightStyle(BrightColorPalette.APP_COLORS),
            PlainStyle(),
            OutlineChromaStyle(OutlineChromaThickness.BOLD, OutlineChromaColorPalette.APP_COLORS),
        ).filter { !it.hidden }.map { default ->
            // A saved configuration replaces the default one of the same style
            val style = if (saved != null && saved.javaClass == default.javaClass) saved else default
            IconPack.fromAnycons(style, context)
        }
    // The Anycons entries keep their declared order ahead of the installed packs, which are sorted
    // by label.
    return anycons + packages.sortedWith(compareBy { it.label })
}

suspend fun loadPackIcons(
    pk: PackContext,
    style: IconStyle,
    items: Collection<IconEntry>,
): List<IconItem> {
    val theme = pk.themeState
    val renderer =
        AnyconsIconRenderer(
            style,
            theme.state,
            theme.colorPalette.config,
        )
    // One renderer is shared by every entry, and each entry's own style is passed alongside it. An
    // empty collection gives an empty list.
    return items.map { icon -> pk.render(renderer, icon.style, renderEntry(icon)) }.map(::IconItem)
}

