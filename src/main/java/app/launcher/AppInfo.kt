/*
 * AppItem is the abstract base for launcher entries. Its context, database, icon loader, listeners
 * and profile resolver all come from an AppInfoBuilder, and at construction it classifies its user
 * as primary or private space. Icons follow two parallel paths, loadIconAsync and
 * loadIconCoroutine. Each reads and fills either the shared icon cache keyed by itemKey or a
 * per-instance field, depending on isCached(). Launching starts in launchWithAnimation, which
 * chooses ActivityOptions and passes them as a Bundle to the subclass's onLaunch. Equality depends
 * only on itemKey, and checkPersistable guards key bit ranges.
 */
package app.launcher

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.Settings
import android.view.View

import dralalio.launcher.R
import dralalio.launcher.savesystem.Database

import java.util.concurrent.atomic.AtomicInteger

/**
 * Subclasses must supply loadIcon and onLaunch. The shortcut, pin and persist checks default to
 * true only for AppItem2 instances.
 */
abstract class AppItem(
    @JvmField val itemInfo: AppTarget,
    @JvmField val itemKey: ItemKey,
    @JvmField val label: String,
    @JvmField val profileType: CoverArt?,
    @JvmField val category: SizeSpec,
    @JvmField val sortIndex: Int?,
    builder: AppInfoBuilder
) : LauncherItem {
    companion object {
        @JvmField
        val supportedFlags = ExpansionAnimatorFactory.createFlags()

        @JvmField
        val LEVEL_FIFTEEN: ItemComparator<in AppItem> = ItemComparator(15)

        @JvmField
        val LEVEL_SIXTEEN: ItemComparator<in AppItem> = ItemComparator(16)

        @JvmField
        val LEVEL_SEVENTEEN: ItemComparator<in AppItem> = ItemComparator(17)

        /** The order sortable list items keep among themselves: alphabetical by label, then by key. */
        @JvmField
        val DEFAULT_COMPARATOR: ItemComparator<in AppItem> = LEVEL_SEVENTEEN

        /**
         * One counter is shared by every AppItem. Each new instance takes its current value at
         * construction, starting from 0.
         */
        @JvmField
        val idCounter = AtomicInteger()

        @JvmStatic
        fun launchWithAnimation(info: AppItem, host: PrivateSpaceSettings, view: View?, item: ListItem3? = null) {
            val context = info.context
            val options: ActivityOptions

            // With a view, the scale-up starts from the largest square centred in it.
            if (view != null) {
                val width = view.measuredWidth
                val height = view.measuredHeight
                if (width < height) {
                    // A tall view, for example 100 wide by 160 high, starts from a 100x100 square
                    // at offset (0, 30).
                    options = ActivityOptions.makeScaleUpAnimation(
                        view,
                        0,
                        (height - width) / 2,
                        width,
                        width
                    )
                } else {
                    // A wide or square view, for example 160 wide by 100 high, starts from a
                    // 100x100 square at offset (30, 0).
                    options = ActivityOptions.makeScaleUpAnimation(
                        view,
                        (width - height) / 2,
                        0,
                        height,
                        height
                    )
                }
            } else {
                // With no view to grow from, a slide-in-from-bottom transition is used instead.
                options = ActivityOptions.makeCustomAnimation(
                    context,
                    R.anim.slide_in_bottom,
                    R.anim.slide_out_top
                )
            }

            info.onLaunch(
                host,
                view,
                item,
                AndroidCompat.copyOptionsBundle(options)
            )
        }
    }

    @JvmField
    val context: Context = builder.context

    override fun getLabel(): String = label

    override fun getItemKey(): ItemKey = itemKey

    // Read on first use: the builder resolves the icon cache lazily (see AppInfoBuilder).
    val iconCache: IconCache by lazy { builder.iconCache }

    @JvmField
    val database: Database = builder.database

    @JvmField
    val iconLoader = builder.iconLoader

    @JvmField
    val launchListener = builder.launchListener

    @JvmField
    val clickHandler = builder.clickHandler

    @JvmField
    val profileResolver = builder.profileResolver

    @JvmField
    val instanceId = idCounter.getAndIncrement()

    @JvmField
    val isPrimaryUser: Boolean

    @JvmField
    val isPrivateSpace: Boolean

    /**
     * This block must stay below the profileResolver field, because Kotlin runs initializers in
     * declaration order. A null user leaves userProfile null, so both flags end up false.
     */
    init {
        val userProfile = itemInfo.user?.let { profileResolver.getProfileType(it) }
        isPrimaryUser = userProfile == ProfileType.PRIMARY
        isPrivateSpace = userProfile == ProfileType.PRIVATE_SPACE
    }

    @JvmField
    val usageStatsIntent: kotlin.Lazy<Intent> = lazy(::makeUsageStatsIntent)

    var timestamp: Long = 0L

    var fallbackIcon: Drawable? = null
    var loadedIcon: Drawable? = null

    /**
     * A null sortIndex gives 0.
     */
    @JvmField
    val iconResId = sortIndex ?: 0

    private fun makeUsageStatsIntent(): Intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)

    open fun isCached(): Boolean {
        return false
    }

    /**
     * isCached() decides whether this reads the shared cachedIcons map by itemKey or this
     * instance's own loadedIcon.
     */
    val cachedIcon: Drawable?
        get() = if (isCached()) iconCache.cachedIcons[itemKey] else loadedIcon

    /**
     * This is the same choice as cachedIcon, but between storedIcons and fallbackIcon, which
     * belong to the loadIconCoroutine path.
     */
    val storedIcon: Drawable?
        get() = if (isCached()) iconCache.storedIcons[itemKey] else fallbackIcon

    abstract suspend fun loadIcon(context: Context, acquireLock: Boolean): Drawable?

    abstract fun onLaunch(host: PrivateSpaceSettings, view: View?, item: ListItem3?, options: Bundle?)

    open fun isPinned(): Boolean {
        return false
    }

    open fun isSystemApp(): Boolean {
        return false
    }

    open fun isSystemItem(): Boolean {
        return false
    }

    open fun isShortcutItem(): Boolean = this is AppItem2

    open fun isPinnable(): Boolean {
        return this is AppItem2
    }

    open fun isPersistable(): Boolean {
        return this is AppItem2
    }

    open fun isVisible(): Boolean = true

    open fun isEnabled(): Boolean = true

    open fun isDraggable(): Boolean = true

    open fun isLoadable(): Boolean = true

    open suspend fun invokeSuspend(provider: EventDaoProvider): FeedList? {
        return provider.load(this, false)
    }

    // a result must be present exactly when isLoadable() is true
    suspend fun loadFeed(provider: EventDaoProvider): FeedList? {
        val result = invokeSuspend(provider)
        // Throws IllegalStateException whenever a non-null result comes back for a non-loadable
        // item, or a null result for a loadable one.
        check((result != null) == isLoadable())
        return result
    }

    /**
     * Returns the icon already held for this path. Otherwise it loads one with acquireLock false
     * and stores it, so the next call skips loading.
     */
    suspend fun loadIconAsync(context: Context): Drawable {
        var drawable = cachedIcon
        if (drawable != null) {
            return drawable
        }
        drawable = loadIcon(context, false)

        // A failed load is stored as a transparent drawable, so later calls return it instead of
        // retrying, and the result is never null.
        if (drawable == null) {
            drawable = ColorDrawable(Color.TRANSPARENT)
        }
        if (isCached()) {
            iconCache.cachedIcons[itemKey] = drawable
        } else {
            loadedIcon = drawable
        }
        return drawable
    }

    suspend fun loadIconCoroutine(context: Context): Drawable {
        val drawable = storedIcon
        if (drawable != null) {
            return drawable
        }
        // Unlike loadIconAsync, this path loads with acquireLock true and fills the stored-icon
        // slot.
        var drawable2 = loadIcon(context, true)

        if (drawable2 == null) {
            drawable2 = ColorDrawable(Color.TRANSPARENT)
        }
        if (isCached()) {
            iconCache.storedIcons[itemKey] = drawable2
        } else {
            fallbackIcon = drawable2
        }
        return drawable2
    }

    open fun getLastModified(): Long? = null

    open fun performLaunch(
        starter: ProfileAppsPresenter,
        sourceBounds: Rect?,
        options: Bundle?
    ) {
        // Throws IllegalArgumentException for items that are not shortcut items.
        require(isShortcutItem())
        starter.showAppDetails(itemInfo, null, sourceBounds, options)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppItem) return false

        // Two items with equal itemKey are equal whatever their label or subclass.
        return itemKey == other.itemKey
    }

    override fun hashCode(): Int {
        return itemKey.toPackedInt()
    }

    override fun toString(): String {
        // The label is masked in the output, and only the key is shown.
        return "Ii(l=***, i=$itemKey)"
    }

    fun checkPersistable() {
        // The sub-id must be nonzero and fit in the low 24 bits, and the type must fit in the low
        // 8 bits. For example, sub-id 0x00FFFFFF passes, 0x01000000 fails, and type 0x100 fails.
        check(itemKey.id != 0) { "SubId of $itemKey is 0" }
        check(itemKey.id and 0xFF_000000.toInt() == 0) { "SubId of $itemKey exceeds bit range" }
        check(itemKey.type and 0xFFFFFF_00.toInt() == 0) { "Type of $itemKey type exceeds bit range" }
        check(isPersistable()) { "$this is not persistable because isPersistable is false." }
    }

    val hasLastModified: Boolean
        get() = getLastModified() != null

    /**
     * True only for a private-space item that reports itself as disabled.
     */
    val isHiddenPrivate: Boolean
        get() = isPrivateSpace && !isEnabled()

}
