package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope

/** A row of the Pro screen's list (PurchaseProScreen, PurchaseProItems). */
typealias PurchaseProItem = Tile

/** The Pro status as the Koin modules bind it (BreakerStatus): the pro presenter. */
typealias BreakerStatusImpl = ProPresenter

/** What the Pro screen's items are built with: the remote flags, and whether the screen is short. */
class PurchaseConfig(val remoteConfig: RemoteConfigStore, val compact: Boolean)

/** The collaborators PurchaseProScreen hands its items ([PurchaseProItems]). */
class PurchaseProScreenDependencies(
    val activity: PurchaseConfig,
    val targets: BreakerStatus,
    val appLinks: SurveyAnswerSetterEight,
    val prices: LayoutAction,
    val errors: Navigator,
)

/** A Pro screen row that fills the view its layout gives. */
interface PurchaseProTileBinder {
    fun bind(view: View)
}

/** A benefit of Pro: icon, title and an optional summary or details text. */
class BenefitItem(
    section: ProductSection,
    val index: Int,
    val icon: Drawable?,
    val title: CharSequence,
    val summary: CharSequence?,
) : Tile(section, R.layout.purchase_tile_benefit), PurchaseProTileBinder {

    constructor(context: Context, section: ProductSection, index: Int, icon: Drawable?, title: CharSequence, details: CharSequence) :
        this(section, index, icon, title, details as CharSequence?)

    constructor(context: Context, section: ProductSection, index: Int, icon: Drawable?, @StringRes titleRes: Int, @StringRes summaryRes: Int = 0) :
        this(section, index, icon, context.getText(titleRes), if (summaryRes != 0) context.getText(summaryRes) else null)

    override fun isSameItem(item: Any?) = item is BenefitItem && item.section == section && item.index == index
    override fun getLayoutResId() = R.layout.purchase_tile_benefit

    override fun bind(view: View) {
        view.findViewById<ImageView>(R.id.icon_image_view).setImageDrawable(icon)
        view.findViewById<TextView>(R.id.title_text_view).text = title
        val summaryView = view.findViewById<TextView>(R.id.summary_text_view)
        summaryView.text = summary
        summaryView.visibility = if (summary == null) View.GONE else View.VISIBLE
    }
}

/** A section's title (reviews, FAQ). */
open class SectionHeader(section: ProductSection, val title: CharSequence) :
    Tile(section, R.layout.purchase_tile_section_header), PurchaseProTileBinder {
    override fun isSameItem(item: Any?) = item is SectionHeader && item.javaClass == javaClass && item.section == section
    override fun getLayoutResId() = R.layout.purchase_tile_section_header
    override fun bind(view: View) {
        (view as TextView).text = title
    }
}

/** The overall rating line, shown in place of the reviews' header on a short screen. */
class OverallRatingItem(text: CharSequence) : SectionHeader(ProductSection.REVIEWS, text)

/** The promotion that brought the user ([ProPresenter.source]): its label with its icon. */
class ReviewSourceItem(val context: Context, val promotion: PromoState) :
    Tile(ProductSection.PROMOTION, R.layout.purchase_tile_benefit), PurchaseProTileBinder {
    override fun isSameItem(item: Any?) = item is ReviewSourceItem
    override fun getLayoutResId() = R.layout.purchase_tile_benefit
    override fun bind(view: View) {
        view.findViewById<ImageView>(R.id.icon_image_view).setImageDrawable(context.getDrawable(promotion.iconRes))
        view.findViewById<TextView>(R.id.title_text_view).text = promotion.label
        view.findViewById<TextView>(R.id.summary_text_view).visibility = View.GONE
    }
}

/** A line between sections. */
class SectionDivider(section: ProductSection, val index: Int) :
    Tile(section, R.layout.purchase_tile_divider), PurchaseProTileBinder {
    override fun isSameItem(item: Any?) = item is SectionDivider && item.section == section && item.index == index
    override fun getLayoutResId() = R.layout.purchase_tile_divider
    override fun bind(view: View) {
    }
}

/** Empty room of [height] pixels at [index] of the benefits. */
class PurchaseSpacerTile(val index: Int, val height: Int) :
    Tile(ProductSection.BENEFITS, R.layout.purchase_tile_spacer), PurchaseProTileBinder {
    override fun isSameItem(item: Any?) = item is PurchaseSpacerTile && item.index == index
    override fun getLayoutResId() = R.layout.purchase_tile_spacer
    override fun bind(view: View) {
        view.layoutParams = view.layoutParams.also { it.height = height }
    }
}

/** The benefits' spacer, as PurchaseProItems builds it. */
fun SpacerItem(index: Int, height: Int): PurchaseProItem = PurchaseSpacerTile(index, height)

/** A centered link under the benefits, as PurchaseProItems builds it; its icon is CenteredButtonTile's position. */
fun CenteredButtonTile(index: Int, text: String, @DrawableRes icon: Int, onClick: (View) -> Unit): CenteredButtonTile =
    // Typed as the Java constructor's raw Function1, the call builds the tile rather than recurse.
    @Suppress("UNCHECKED_CAST")
    CenteredButtonTile(index, text, icon, onClick as Function1<Any?, Any?>)

/**
 * The click of a centered link under the benefits, the first commit's HelpLinkAction2: 0 the story
 * of Pro, 1 all Pro features (their help pages), 2 the common questions (ProDialog).
 */
internal fun HelpLinkAction(items: PurchaseProItems, kind: Int): (View) -> Unit = { view ->
    HelpLinkAction2(items, kind).invoke(view)
}

/** A question of the FAQ with its answer and a link ([action]) to [destination]. */
class FaqItem(
    val index: Int,
    val question: CharSequence,
    val answer: CharSequence,
    val destination: String,
    val action: CharSequence,
) : Tile(ProductSection.FAQ, R.layout.purchase_tile_faq), PurchaseProTileBinder {
    override fun isSameItem(item: Any?) = item is FaqItem && item.index == index
    override fun getLayoutResId() = R.layout.purchase_tile_faq
    override fun bind(view: View) {
        view.findViewById<TextView>(R.id.title_text_view).text = question
        view.findViewById<TextView>(R.id.summary_text_view).text = answer
        val actionView = view.findViewById<TextView>(R.id.action_text_view)
        actionView.text = action
        actionView.setOnClickListener { ByteArrayFormatter.openUrl(it.context, destination) }
    }
}

/** The plans' note (renewal, trial) under the list. */
class PurchaseProNoteItem(val note: CharSequence) :
    Tile(ProductSection.NOTICE, R.layout.purchase_tile_note), PurchaseProTileBinder {
    override fun isSameItem(item: Any?) = item is PurchaseProNoteItem
    override fun getLayoutResId() = R.layout.purchase_tile_note
    override fun bind(view: View) {
        (view as TextView).text = note
    }
}

/** [first] and [second] joined by the [separatorRes] pattern (two string arguments). */
fun concatenateStrings(context: Context, @StringRes separatorRes: Int, @StringRes first: Int, @StringRes second: Int): String =
    context.getString(separatorRes, context.getString(first), context.getString(second))

/** The device's animation speed: its animator duration scale (0 with animations off). */
object GlobalMotion {
    val animationScale: Float get() = ViewOffsetHolder.animatorDurationScale
}

/** The colour [resId] in this context's theme. */
fun Context.color(resId: Int): Int = ColorResolver.resolveColor(this, resId)

/** The Pro screen list's animator: rows fade in and out. */
class FadeItemAnimator(context: Context) : DefaultItemAnimator()

/**
 * The Pro screen's list: the rows of [differ]'s list, each inflated from its tile's layout and
 * filled by the tile; a new list is shown through a diff against the one on screen.
 */
class PurchaseProAdapter(
    val context: Context,
    val scope: CoroutineScope,
    val recyclerView: RecyclerView,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The list on screen; [submit] replaces it. */
    inner class Differ {
        var items: List<PurchaseProItem> = emptyList()

        fun submit(list: List<PurchaseProItem>) {
            val old = items
            items = list
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = old.size
                override fun getNewListSize() = list.size
                override fun areItemsTheSame(o: Int, n: Int) = old[o].isSameItem(list[n])
                override fun areContentsTheSame(o: Int, n: Int) = old[o] === list[n]
            }).dispatchUpdatesTo(this@PurchaseProAdapter)
        }
    }

    val differ = Differ()

    override fun getItemCount() = differ.items.size

    override fun getItemViewType(position: Int) = differ.items[position].getLayoutResId()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val tile = differ.items[position]) {
            is PurchaseProTileBinder -> tile.bind(holder.itemView)
            is CenteredButtonTile -> {
                holder.itemView.findViewById<TextView>(R.id.header_text_view).text = tile.tag
                holder.itemView.findViewById<ImageView>(R.id.icon_image_view).setImageResource(tile.position)
                holder.itemView.setOnClickListener { tile.action.invoke(it) }
            }
        }
    }
}
