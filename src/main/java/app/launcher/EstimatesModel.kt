package app.launcher

import android.content.pm.PackageManager
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.os.Process
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.R
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import org.koin.java.KoinJavaComponent

/** A row of the yearly usage stats screen ([UsageEstimatesViewModel]) in the home list. */
abstract class EstimatesModel : ListItem3 {
    constructor(viewType: Int) : super(viewType)
    constructor(viewType: Int, id: Long) : super(viewType, id)
}

/** Hours and minutes, e.g. "312 hours, 5 minutes". */
internal fun formatUse(use: Duration): String {
    val minutes = use.inWholeMinutes
    return MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.WIDE)
        .formatMeasures(Measure(minutes / 60, MeasureUnit.HOUR), Measure(minutes % 60, MeasureUnit.MINUTE))
}

/** The header card: the year's title ([what]) over the year's total use ([max]), on the total-usage tile. */
class BatchItem(id: Long, val max: Duration, @JvmField val what: CharSequence) : EstimatesModel(69, id) {
    override fun bindContent(iconSource: IconSource) {
        iconSource.itemView.findViewById<TextView>(R.id.header_text_view).text = what
        iconSource.itemView.findViewById<TextView>(R.id.content_text_view).text = formatUse(max)
    }

    /** Its row is bound again when a refresh finds another total or title. */
    override fun isSameItem(listItem3: ListItem3) =
        super.isSameItem(listItem3) && listItem3 is BatchItem && listItem3.max == max && listItem3.what.toString() == what.toString()
}

/** One app's use in the year: its label over its time, on the secondary-text tile. */
class EntryItem(@JvmField val item: UsageSummary) : EstimatesModel(2) {
    override fun bindContent(iconSource: IconSource) {
        val packageManager = iconSource.itemView.context.packageManager
        val app = (KoinJavaComponent.get<MarkerInterface2>(MarkerInterface2::class.java) as LauncherModel).nonSpecialSlots
            .firstOrNull { it is AppItem && it.itemInfo.packageName == item.packageName && it.itemInfo.user.let { user -> user == null || user == Process.myUserHandle() } }
        // The name the home list and the surveys' apps step show (the launcher's label, as the user renamed it).
        val label = (app as? AppItem)?.label ?: try {
            packageManager.getApplicationLabel(packageManager.getApplicationInfo(item.packageName, 0))
        } catch (e: PackageManager.NameNotFoundException) {
            item.packageName
        }
        iconSource.itemView.findViewById<TextView>(R.id.header_text_view).text = label
        iconSource.itemView.findViewById<TextView>(R.id.content_text_view).text = formatUse(item.totalTime.milliseconds)
        // The app's own icon as the home list shows it (the launcher's app, in its icon pack), the unknown app's for one
        // the launcher does not list; the tile may have shown a search result (SearchResultItem), whose icon and tap it drops.
        val icon = iconSource.itemView.findViewById<ImageView>(R.id.icon_image_view)
        if (app is AppItem) HomeRowIcons.show(app, icon) else icon.setImageResource(R.drawable.ic_ip_act_unknown_app)
        iconSource.itemView.setOnClickListener(null)
    }
}

/** A row that shows one [Content] on the tile its content asks for. */
class ContentItem(@JvmField val content: Content) : EstimatesModel(content.viewType) {
    override fun bindContent(iconSource: IconSource) {
        content.bind(iconSource.itemView)
    }

    /** What a [ContentItem] shows: its tile kind and how it fills that tile's view. */
    abstract class Content(@JvmField val viewType: Int) {
        abstract fun bind(view: View)
    }
}

/** A line of text on the text-only tile, placed by [gravity] (a [Gravity] value). */
class TextContent(@JvmField val text: CharSequence, @JvmField val gravity: Int) : ContentItem.Content(51) {
    override fun bind(view: View) {
        val textView = view.findViewById<TextView>(R.id.header_text_view)
        textView.text = text
        textView.gravity = gravity
        // Nor the tap of a search's row (SearchActionRow) the tile showed before.
        view.setOnClickListener(null)
    }
}

/** Empty room of [size] dp on the padding tile. */
class SpacerContent(@JvmField val size: Int) : ContentItem.Content(40) {
    override fun bind(view: View) {
        view.layoutParams.height = (size * view.resources.displayMetrics.density).toInt()
        view.requestLayout()
    }
}
