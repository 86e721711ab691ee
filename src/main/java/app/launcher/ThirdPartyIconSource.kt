package app.launcher

import android.content.ComponentName
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

/**
 * A third-party pack ready to give icons: its appfilter read into drawable names by package
 * ([componentToFileMap]) and the component each drawable stands for ([packageToComponentMap]),
 * beside every drawable the pack lists ([drawables]).
 */
class ThirdPartyIconSource(
    override val pack: ThirdPartyIconPack,
    @JvmField val drawables: List<String>,
    @JvmField val componentToFileMap: Map<String, String>,
    @JvmField val packageToComponentMap: Map<String, ComponentName>,
) : IconPackSource {

    /** The pack's icon for [component], or null when the pack has none for it. */
    fun getIcon(component: ComponentName): Drawable? {
        return getDrawable(fileFor(component) ?: return null)
    }

    /**
     * The drawable name the appfilter gives [component] itself, else its package's (the last entry of the
     * package): an app with two launcher activities (a phone app listing Contacts too) gets one icon each.
     */
    fun fileFor(component: ComponentName): String? =
        pack.appFilter["ComponentInfo{${component.flattenToString()}}"] ?: componentToFileMap[component.packageName]

    /** The pack's drawable named [name], or null when the pack has none by that name. */
    fun getDrawable(name: String): Drawable? {
        val id = pack.resources.getIdentifier(name, "drawable", pack.packageName)
        return if (id == 0) null else ResourcesCompat.getDrawable(pack.resources, id, null)
    }
}
