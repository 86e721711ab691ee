package app.launcher

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.UserHandle
import android.view.View

/**
 * A home widget as the launcher holds it: the stored widget row (provider package and class,
 * bound app widget id, label, size) in the provider's profile. Its flags carry why a restore
 * failed (bits 1 to 32, see the widget restorer), 0x100 while a restore runs, and
 * [FLAG_POPUP] for widgets kept in a popup rather than on the home screen.
 */
class ClassSourceRecord @JvmOverloads constructor(
    private val entry: ResourceEntry,
    user: UserHandle?,
    builder: AppInfoBuilder = AppInfoBuilder.get()
) : AppItem(
    AppTarget(entry.nameKey, user),
    ItemKey(entry.flagsA, 1),
    entry.title ?: "",
    entry.owner,
    SizeSpec.defaultSize,
    null,
    builder
) {
    /** The provider's component in its profile. */
    @JvmField
    val componentInfo: ComponentInfo = ComponentInfo(ComponentName(entry.nameKey, entry.resourceType), user)

    /** The app the widget belongs to. */
    @JvmField
    val componentClass: AppTarget = itemInfo

    @JvmField
    val target: AppTarget = itemInfo

    @JvmField
    val app: AppTarget = itemInfo

    /** The bound app widget id. */
    @JvmField
    val appWidgetId: Int = entry.rank

    @JvmField
    val provider: ComponentName = componentInfo.componentName

    /** The row's flags column, which the widget DAO reads into heightPx. */
    @JvmField
    val flags: Int = entry.heightPx

    @JvmField
    val name: String = label

    /**
     * Whether the widget's app can be shown (its info page); false for a widget whose app is
     * gone.
     */
    @JvmField
    val hasMedia: Boolean = flags and FLAG_APP_NOT_INSTALLED == 0

    fun getEntry(): ResourceEntry = entry

    /**
     * A widget that could not be restored is shown as a placeholder instead.
     */
    fun isHidden(): Boolean = flags and RESTORE_FAILED_MASK != 0

    fun isPopup(): Boolean = flags and FLAG_POPUP != 0

    fun opensInPopup(): Boolean = isPopup()

    /**
     * Whether the provider lets the user resize the widget.
     */
    fun isWidgetResizable(): Boolean =
        providerInfo()?.let { it.resizeMode != AppWidgetProviderInfo.RESIZE_NONE } ?: false

    /**
     * Whether the widget's stored size (width and height columns, read into iconRes and widthPx) is
     * missing, so the provider's default size stands in.
     */
    fun isFallbackIcon(): Boolean = entry.iconRes <= 0 || entry.widthPx <= 0

    private fun providerInfo(): AppWidgetProviderInfo? =
        AppWidgetManager.getInstance(context)?.getAppWidgetInfo(appWidgetId)

    /**
     * The same widget with another bound id, provider or flags, as after a restore rebinds it.
     */
    fun copy(appWidgetId: Int = this.appWidgetId, provider: ComponentName = this.provider, flags: Int = this.flags): ClassSourceRecord {
        val copy = ResourceEntry(
            entry.flagsA, provider.packageName, provider.className, entry.firstUpdated, entry.lastUpdated,
            appWidgetId, entry.title, entry.owner, entry.description, entry.iconRes, entry.widthPx, flags
        )
        copy.flagsB = entry.flagsB
        return ClassSourceRecord(copy, itemInfo.user, AppInfoBuilder.get())
    }

    /**
     * The same widget with other flags.
     */
    fun withFlags(flags: Int): ClassSourceRecord = copy(flags = flags)

    override fun isPersistable(): Boolean = true

    /** The widget's app has a details page, which its popup's App info opens (performLaunch). */
    override fun isShortcutItem(): Boolean = true

    override suspend fun loadIcon(context: Context, acquireLock: Boolean): Drawable? =
        providerInfo()?.loadIcon(context, context.resources.displayMetrics.densityDpi)

    /**
     * A widget is not launched; opening it shows its app.
     */
    override fun onLaunch(host: PrivateSpaceSettings, view: View?, item: ListItem3?, options: Bundle?) {
        val intent = context.packageManager.getLaunchIntentForPackage(itemInfo.packageName) ?: return
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), options)
    }

    companion object {
        const val FLAG_APP_NOT_INSTALLED = 1
        const val RESTORE_FAILED_MASK = 0x3f
        const val FLAG_RESTORING = 0x100
        const val FLAG_POPUP = 0x200
    }
}
