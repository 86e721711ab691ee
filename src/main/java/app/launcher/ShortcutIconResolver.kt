package app.launcher

import android.content.ComponentName
import android.content.Context
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import dralalio.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ShortcutIconResolver(
    private val settings: IconStyle,
    private val providerId: String,
    private val themedContext: ContextThemeWrapper,
    size: Int,
    path: Path
) : IconProvider, KoinComponent {

    private val repository by lazy { get<SimilarAppsRepository>() }
    private val appIcons = AppIconResources.appIcons
    private val categoryIcons = CategoryIconResources.categoryIcons
    private val fallbackIcons = AppIconResources.fallbackIcons

    private val iconLoader = AnyconsIconRenderer(settings, themedContext, size, path)
    /**
     * With fallbackFirst off, all three loaders are the same renderer instance; with it on,
     * fallback and category icons get their own renderers built with 2 and 1 as the extra
     * argument.
     */
    private val fallbackLoader = if (settings.fallbackFirst) {
        AnyconsIconRenderer(settings, themedContext, size, path, 2)
    } else {
        iconLoader
    }
    private val categoryLoader = if (settings.fallbackFirst) {
        AnyconsIconRenderer(settings, themedContext, size, path, 1)
    } else {
        iconLoader
    }

    /** Where a package's icon comes from: its own, its category's, or the unknown-app one. */
    enum class IconSource { INDIVIDUAL, CATEGORY, FALLBACK }

    override fun getProviderId(): String = providerId
    override fun getFolderKey(): String = "act_folder"

    override fun canHandle(v: AppItem): Boolean = true

    override suspend fun getDefaultIcons(): Boolean {
        return settings.locked
    }

    // Tells whether a package has its own icon, a category icon or only the fallback
    suspend fun getIconSource(apkPackage: String): IconSource {
        // An individual icon takes precedence over any category icon, matching the order used in
        // resolveCategoryIconId.
        if (appIcons.containsKey(apkPackage)) return IconSource.INDIVIDUAL
        val cats = repository.collectAppCategories(apkPackage, SimilarAppsConfig.version)
        for (cat in cats) {
            if (categoryIcons[cat] != null) return IconSource.CATEGORY
        }
        return IconSource.FALLBACK
    }

    override suspend fun loadIcon(context: Context, v: AppItem, loader: suspend () -> Drawable?, size: Int, flag: Boolean): Drawable? {
        if (v is ActionItem2) {
            val target = IconTarget.of(v)
            val targetResId = v.pixelSize
            // An action item with pixelSize 0 has no resource to render, so no icon is returned
            // and the caller's loader is never used.
            if (targetResId == 0) return null
            // The action icon is drawn over the package manager's default activity icon, not over
            // the caller's loader result.
            val baseIcon: suspend () -> Drawable? = { context.packageManager.defaultActivityIcon }
            // Rendering runs on the IO dispatcher; flag picks the fallback renderer over the main
            // one.
            return withContext(Dispatchers.IO) {
                (if (flag) fallbackLoader else iconLoader).render(targetResId, baseIcon, size, target)
            }
        } else if (v is AppItem2) {
            return loadAppIcon(v.component, loader, size, flag)
        } else if (v is CheckItem) {
            return resolveShortcutIcon(v.toData(), loader, size, flag)
        } else if (v is HiddenItem) {
            return null
        } else {
            if (v is BlankItem) return null

            val target = IconTarget.of(v)
            val itemInfo = v.itemInfo
            return loadPackageIcon(
                itemInfo.packageName,
                target,
                size,
                loader,
                flag
            )
        }
    }

    override suspend fun loadAppIcon(info: ComponentInfo, loader: suspend () -> Drawable?, size: Int, flag: Boolean): Drawable? {
        val packageName = info.component.packageName
        return loadPackageIcon(packageName, IconTarget(info.component.packageName, info), size, loader, flag)
    }

    override suspend fun loadShortcutIcon(item: ShortcutItem, icon: Drawable, size: Int, flag: Boolean): Drawable? {
        return resolveShortcutIcon(
            item,
            { icon },
            size,
            flag
        )
    }

    override fun getAppKey(name: ComponentName): String? = toAppKey(name.packageName)

    fun toAppKey(apkPackage: String): String? {
        // Keys are only issued for packages present in appIcons, so every "app_" key built here
        // has a direct icon entry.
        if (!appIcons.containsKey(apkPackage)) return null
        return "app_$apkPackage"
    }

    override fun toCategoryKey(category: String): String? {
        if (!categoryIcons.containsKey(category)) return null
        return "cat_$category"
    }

    override fun isCustomIconEnabled(): Boolean = true

    override fun isIconCacheDisabled(): Boolean = false

    override suspend fun loadIconForKey(
        key: String,
        target: IconTarget,
        size: Int,
        loader: suspend () -> Drawable?,
        flag: Boolean
    ): Drawable? {
        // The target is rewrapped with the key so the renderer sees which key produced the icon.
        val mutated = IconTarget(target.packageName, KeyedIconSource(key, target))
        if (key.startsWith("cat_")) {
            val iconResId = getCachedIconId(key) ?: return null
            return loadDrawableResource(iconResId, mutated, size, loader, flag)
        }
        if (key.startsWith("app_")) {
            // The key is turned back into a package name, so it goes through the full package
            // resolution again, including the category lookup, not just the appIcons table.
            return loadPackageIcon(key.substring("app_".length), mutated, size, loader, flag)
        }
        if (key.startsWith("act_")) {
            val actionId = getCachedIconId(key) ?: return null
            return loadDrawableResource(actionId, mutated, size, loader, flag)
        }
        // A key with none of the "cat_", "app_" or "act_" prefixes renders resource 0 only when
        // fallbackSecond is set; otherwise no icon is produced.
        return if (settings.fallbackSecond) {
            loadDrawableResource(0, mutated, size, loader, flag)
        } else {
            null
        }
    }

    suspend fun loadPackageIcon(apkPackage: String, target: IconTarget, size: Int, loader: suspend () -> Drawable?, flag: Boolean): Drawable? {
        val resId = resolveCategoryIconId(apkPackage)
        val baseIcon: suspend () -> Drawable? = { loader() }
        return withContext(Dispatchers.IO) {
            (if (flag) fallbackLoader else iconLoader).render(resId, baseIcon, size, target)
        }
    }

    fun getCachedIconId(key: String): Int? {
        if (key.startsWith("cat_")) {
            return categoryIcons.get(key.substring("cat_".length))
        }
        if (key.startsWith("app_")) {
            return appIcons.get(key.substring("app_".length))
        }
        // Only the exact key "act_folder" maps to a drawable; any other "act_" key yields null, so
        // loadIconForKey returns null for it.
        if (key.startsWith("act_") && key.substring("act_".length) == "folder") {
            return R.drawable.ic_ip_act_folder
        }
        return null
    }

    suspend fun resolveCategoryIconId(apkPackage: String): Int {
        // With fallbackSecond set, every package renders from resource id 0, skipping both the
        // per-app table and the category lookup.
        if (settings.fallbackSecond) return 0
        val direct = appIcons.get(apkPackage)
        if (direct != null) return direct
        // Otherwise use the icon of the first category of the package that has one
        val cats = repository.collectAppCategories(apkPackage, SimilarAppsConfig.version)

        // Categories are tried in the order the repository returns them, and the first one with an
        // entry in categoryIcons wins; a package with no match gets the unknown-app drawable, so
        // this never returns 0 unless fallbackSecond is set.
        return cats.firstNotNullOfOrNull(categoryIcons::get) ?: R.drawable.ic_ip_act_unknown_app
    }

    private suspend fun loadDrawableResource(resourceId: Int, item: IconTarget, size: Int, loader: suspend () -> Drawable?, flag: Boolean): Drawable? {
        val baseIcon: suspend () -> Drawable? = { loader() }
        return withContext(Dispatchers.IO) {
            (if (flag) fallbackLoader else iconLoader).render(resourceId, baseIcon, size, item)
        }
    }

    private suspend fun resolveShortcutIcon(item: ShortcutItem, loader: suspend () -> Drawable?, size: Int, flag: Boolean): Drawable? {
        val source = IconTarget.sourceOf(item)
        val itemTarget = IconTarget(item.packageName, source)
        // Kinds 3 and 4 always use fixed drawables; any kind other than 0, 3 or 4 resolves like an
        // app package.
        return when (item.kind) {
            0 -> {
                // Kind 0 items owned by this launcher's own package get the slash drawable instead
                // of a package icon lookup.
                val isDesktop = item.packageName == "dralalio.launcher"
                if (isDesktop) {
                    loadDrawableResource(R.drawable.ic_ip_act_slash, itemTarget, size, loader, flag)
                } else {
                    loadPackageIcon(item.packageName, itemTarget, size, loader, flag)
                }
            }
            3 -> {
                loadDrawableResource(R.drawable.ic_ip_act_folder, itemTarget, size, loader, flag)
            }
            4 -> {
                loadDrawableResource(R.drawable.ic_ip_act_link_diagonal, itemTarget, size, loader, flag)
            }
            else -> {
                loadPackageIcon(
                    item.packageName,
                    itemTarget,
                    size,
                    loader,
                    flag
                )
            }
        }
    }
}

/**
 * A renderer whose colours come from a fixed theme: [fillIntent] is the [FillIntent]'s place counted
 * from 1 (1 forced dark, 2 forced light), as the icon provider passes it.
 */
fun AnyconsIconRenderer(config: IconStyle, context: ContextThemeWrapper, primaryColor: Int, contourPath: Path, fillIntent: Int): AnyconsIconRenderer =
    AnyconsIconRenderer(config, context, primaryColor, contourPath, FillIntent.entries[fillIntent - 1])

/** The category sources the icon provider reads a package's categories from: stored tags (4), app info (2), mask categories (1). */
object SimilarAppsConfig {
    const val version = 7
}

/** The drawable resource of an action item's icon: its action id names it, as its default icon callback (ActionCallback) draws. */
val ActionItem2.pixelSize: Int
    get() = actionId

/** The component itself (an activity, or a widget's provider). */
val ComponentInfo.component: ComponentName
    get() = componentName

/** An item the icon provider draws no icon for, as it is not shown (nothing is one yet). */
interface HiddenItem

/** An empty slot, which has no icon (nothing is one yet). */
interface BlankItem

/** A stored shortcut as the icon provider draws it. */
typealias ShortcutItem = ShortcutRecord

/** The shortcut's launch type: 0 a platform shortcut, 3 a folder, 4 a link (see ShortcutRecord). */
val ShortcutRecord.kind: Int
    get() = launchType

/** What an icon was drawn for when it was asked for by its key (app_, cat_ or act_). */
data class KeyedIconSource(val key: String, val target: IconTarget)

/** The Anycons icons drawn for single apps, by package name (the ic_ip_app_ drawables, KnownCategories). */
object AppIconResources {
    val appIcons: Map<String, Int> get() = KnownCategories.byPackage

    /** What an app without its own or a category icon gets. */
    val fallbackIcons: List<Int> = listOf(R.drawable.ic_ip_act_unknown_app)
}

/** The Anycons icons drawn for app categories, by category label (the ic_ip_cat_ drawables, CategoryMapping). */
object CategoryIconResources {
    val categoryIcons: Map<String, Int> get() = CategoryMapping.byLabel
}
