/*
 * Lists at-a-glance clock styles as preview cards in a RecyclerView and serves as the clock state
 * those cards bind against. Each style starts as a loading row. Binding a loading row hands it to
 * loadStyleCard, and binding an error row sets its click action and calls retryWhenReachable.
 * loadPreview turns a serialized style into preview data, fetching its fonts through a
 * PreviewLoader, and bindPreview uses that same path to show one tile outside the list.
 * applyColumnSize sizes every row from the list's inner width, both when the row is created and
 * again whenever it is attached.
 */
package app.launcher

import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.ataglance.AtAGlanceColorResolver
import dralalio.launcher.ataglance.BasicStyle
import dralalio.launcher.ataglance.DayOfWeekStyle
import dralalio.launcher.ataglance.FlipClockStyle
import dralalio.launcher.ataglance.HorizontalClockStyle
import dralalio.launcher.ataglance.OverlapClockStyle
import dralalio.launcher.ataglance.VerticalClockStyle
import dralalio.launcher.text.RemoteFont
import java.time.LocalDateTime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.core.view.updateLayoutParams
import androidx.core.view.setMargins

/**
 * The adapter implements ClockState itself, so each card's bind gets this adapter's time, date and
 * show-date answers. Its CoroutineScope is delegated to scope, so anything launched from the
 * adapter runs in that scope.
 */
class GlanceStylesAdapter(
    private val scope: CoroutineScope,
    context: ContextThemeWrapper,
    private val clickHandler: PaletteRole,
    items: List<AtAGlanceStyle>,
    val source: LauncherSuspendLambda,
    val actions: CoroutineScope,
    private val columnSpec: AtAGlanceStyleStore,
    private val store: HttpClientHolder,
    val stateStore: ErrorHandlerHost,
    permissionChecker: PermissionChecker,
    themeProvider: ThemeProvider,
    textSource: TextSource,
) : GlanceAdapterBase(), ClockState, CoroutineScope by scope {
    /**
     * Both casts run at construction, so a permissionChecker or themeProvider of another type
     * makes the constructor throw ClassCastException.
     */
    private val formatter = permissionChecker as ArrivalFormatter
    private val previewTime = themeProvider as TimestampStore
    /**
     * Row views are created against this RecyclerView rather than against the parent passed to
     * onCreateViewHolder.
     */
    private val recyclerView = RecyclerView(context)
    private val previewLoader = PreviewLoader(scope, textSource)
    val binder = NetworkWaiter(store.context)
    private val layoutChangeListener = LayoutChangeListener()
    /**
     * Holds one entry per row, in display order. The entry's type decides the row's view type, so
     * replacing an entry with another type changes which holder the row gets.
     */
    val items = mutableListOf<StyleListItem>()

    companion object {
        // Width is the parent's inner width less four material4 units. For example, a 1080 px
        // parent with no padding and a 16 px unit gives 1016. Wide or status rows get height
        // 1016*3/10 = 304 and fill the parent's width. Other rows get height 1016*3/5 = 609 and a
        // bottom margin of -609/2+16 = -288.
        fun applyColumnSize(viewHolder: IconSource, recyclerView: ViewGroup) {
            var width: Int
            val height: Int
            val itemView = viewHolder.itemView
            val paddings = itemView.resources.getDimensionPixelSize(R.dimen.material4)
            width = (recyclerView.width - recyclerView.paddingStart - recyclerView.paddingEnd) - 4 * paddings
            if (itemView.resources.getBoolean(R.bool.landscape_has_room_for_two_columns)
                || viewHolder is LoadingItemViewHolder
                || viewHolder is ErrorViewHolder)
            {
                height = width * 3 / 10
                width = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                height = width * 3 / 5
                // Scaled cards shrink toward their pivot, so in right-to-left layouts the pivot
                // moves to the right edge. This overrides the left pivot set at creation.
                if (itemView.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    itemView.pivotX = width.toFloat()
                }
                // These cards are drawn at half scale, but the layout still reserves their full
                // height. The negative margin takes back the undrawn half so the next row sits
                // just below the visible card.
                itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = -height / 2 + paddings }
            }

            // Assigning the params back, rather than only changing their fields, makes the view
            // lay out again at the new size.
            val layoutParams = itemView.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            itemView.layoutParams = layoutParams
        }
    }

    /**
     * Construction only queues loading rows; no style is turned into a preview here.
     */
    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        items.forEach {
            this.items.add(ResultSuccess(it))
        }
    }

    // The previews show the preview time while one is set, else the current time, in the
    // clock widget's formats; they show the date while the clock shows it ("Show date") and no event. The date takes the
    // language the device has now, as the time: a language change makes the screen again before the clock's formats.
    override fun getDateText(z: Boolean): String = formatter.formatDate(currentTime.toLocalDate())
    override fun getTimeText(): String = formatter.formatTime(currentTime)
    override fun getCurrentTime(): LocalDateTime = if (previewTime.isSet) previewTime.timestamp else LocalDateTime.now()
    override fun getWeatherText(): String = formatter.formatter.format(currentTime.toLocalDate())
    override fun getEventInfo(): EventInfo = EventInfo(null, null, null)
    /**
     * If the key has never been set, the date is shown.
     */
    override fun getShowDate(): Boolean = columnSpec.stylePreference.preferences.getBoolean("dralalio.launcher.key.SHOW_CALENDAR", true)
    override fun isEnabled(): Boolean = formatter.widgetEnabled

    // Negative view types mark the loading row (-1) and the error row (-2)
    /**
     * Turns a stored style into the preview its card draws, each font loaded once through the
     * preview loader (at its clock scale). A font that can't be had fails the row, shown as its
     * error row.
     */
    suspend fun loadStyle(item: ResultSuccess): Result<StyleBase> = loadPreview(previewLoader, item.style)

    /**
     * A card's kind code is passed unchanged to TileFactory.createClockTile, so a kind code of -1
     * or -2 would be taken for a loading or error row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is StyleCardItem -> item.preview.kindCode()
            is ResultSuccess -> -1
            is StyleErrorItem -> -2
        }
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) : ItemViewHolder {
        // Row views are built against the adapter's own list, and the parent is used only to size
        // them.
        val context = recyclerView
        return when (viewType) {
            -2 -> ErrorViewHolder(
                GlanceConstants.DEFAULT,
                LazyFactory.inflate(context, R.layout.at_a_glance_styles_error_item),
                false,
            )
            -1 -> LoadingItemViewHolder(context)
            else -> {
                val viewHolder = TileFactory.createClockTile(viewType, context, null, false)
                // Clearing the frame's background and state list animator leaves the row
                // background set below as the only one drawn.
                if (viewHolder is FrameViewHolder) {
                    val frameView = viewHolder.frameView
                    frameView.background = null
                    frameView.stateListAnimator = null
                }

                val itemView = viewHolder.itemView
                // Where two columns fit, cards are drawn at full size. Otherwise they use the
                // scaled background and half scale. With the pivot at the top-left corner, the
                // shrunk card stays at its layout origin, and applyColumnSize then closes the gap
                // below it.
                if (itemView.resources.getBoolean(R.bool.landscape_has_room_for_two_columns)) {
                    itemView.setBackgroundResource(R.drawable.at_a_glance_style_preview_background)
                } else {
                    itemView.setBackgroundResource(R.drawable.at_a_glance_style_preview_background_scaled)
                    itemView.scaleX = 0.5f
                    itemView.scaleY = 0.5f
                    itemView.pivotX = 0.0f
                    itemView.pivotY = 0.0f
                }

                // A material4 margin on every side plus material8 padding insets the preview
                // inside its background.
                val mat8InPx = itemView.resources.getDimensionPixelSize(R.dimen.material8)
                val mat4InPx = itemView.resources.getDimensionPixelSize(R.dimen.material4)
                itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> { setMargins(mat4InPx, mat4InPx, mat4InPx, mat4InPx) }
                itemView.setPadding(mat8InPx, mat8InPx, mat8InPx, mat8InPx)
                // The parent's width may differ by the time the row is attached, so the size is
                // applied again in onViewAttachedToWindow.
                applyColumnSize(viewHolder, parent)
                return viewHolder
            }
        }
    }

    /**
     * Each branch also checks the entry's type. A holder paired with an entry of another kind is
     * left as it was.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val viewHolder = holder as IconSource
        val itemView = viewHolder.itemView
        val item = items[position]
        when (viewHolder) {
            is CardViewHolder -> {
                if (item is StyleCardItem) {
                    viewHolder.bind(item.preview, this, clickHandler)
                    itemView.setOnClickListener(
                        ActionClickListener(
                            1,
                            this,
                            item
                        )
                    )
                }
            }
            is LoadingItemViewHolder -> {
                if (item is ResultSuccess) {
                    // The style's load starts here, when the loading row is bound.
                    loadStyleCard(viewHolder, position, item)
                }
            }
            is ErrorViewHolder -> {
                if (item is StyleErrorItem) {
                    itemView.setOnClickListener(ActionClickListener(2, this, item))
                    retryWhenReachable(item, viewHolder, position)
                }
            }
        }
    }

    /**
     * A recycled holder may carry a size worked out for another width, so the size is recomputed
     * from its current parent on every attach.
     */
    override fun onViewAttachedToWindow(viewHolder: ItemViewHolder) {
        val itemViewHolder = viewHolder as IconSource
        applyColumnSize(itemViewHolder, itemViewHolder.itemView.parent as ViewGroup)
    }

    /**
     * One listener instance is added on attach and removed on detach, so it stays registered only
     * while this adapter is set on a list.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnLayoutChangeListener(layoutChangeListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnLayoutChangeListener(layoutChangeListener)
    }
}

/** A style's preview as [GlanceStylesAdapter.loadStyle] makes it, each font loaded through [previewLoader]. */
suspend fun loadPreview(previewLoader: PreviewLoader, style: AtAGlanceStyle): Result<StyleBase> {
    // getOrThrow turns a failed font fetch into an exception. The catch below then returns it as
    // Result.failure, so one missing font fails the whole style. The text spec takes the fetched
    // font's clock scale.
    suspend fun font(font: RemoteFont): TextStyleSpec =
        previewLoader.fetch(font).getOrThrow().let { TextStyleSpec(it.typeface, it.scale.clockScale) }
    // CancellationException is caught first and rethrown. Otherwise the general Exception catch
    // would swallow it, and a cancelled coroutine would carry on as a failed result.
    return try {
        Result.success(when (style) {
            is HorizontalClockStyle.Serialized -> HorizontalClockData(
                font(style.hoursFont), style.hoursTextSizeDp, style.hoursTextColorOverride,
                font(style.minutesFont), style.minutesTextSizeDp, style.minutesTextColorOverride,
                style.minutesTextHorizontalOffsetDp, style.minutesTextVerticalOffsetDp,
            )
            is OverlapClockStyle.Serialized -> OverlapClockData(
                font(style.clockFont), style.clockTextSizeDp, style.characterOverlapPercentage,
                style.overlapCutoutSizeDp, style.useColonAsDivider, style.dividerOverlapPercentage,
                style.horizontalAlignment, style.primaryColorOverride, style.secondaryColorOverride,
            )
            is VerticalClockStyle.Serialized -> AtAGlanceState(
                font(style.font), style.clockTextSizeDp, style.verticalGapDp, style.horizontalPaddingDp,
                style.bottomPaddingDp, style.colorPattern, style.primaryColorOverride, style.secondaryColorOverride,
            )
            is dralalio.launcher.ataglance.MinimalistTextStyle.Serialized -> MinimalistTextStyle(
                font(style.backgroundTextFont), style.backgroundTextSizeDp, style.backgroundTextLetterSpacing,
                style.backgroundTextColorOverride, font(style.innerTextFont), style.innerTextSizeDp,
                style.innerTextLetterSpacing, style.innerTextSegmentGapMinDp, style.innerTextSegmentGapMaxDp,
                style.innerTextVerticalPaddingDp, style.baseColorOverride,
            )
            is BasicStyle.Serialized -> BasicClockData(style.font?.let { font(it) }, style.extraClockScale)
            is DayOfWeekStyle.Serialized -> GlanceTileData(
                font(style.weekDayTextFont), style.weekDayTextSizeDp, style.weekDayTextColorOverride,
                style.atAGlanceBarTextFontOverride?.let { font(it) }, style.atAGlanceBarTextColorOverride,
            )
            // The flip clock's overrides are stored through the AtAGlanceColorResolver serializer.
            is FlipClockStyle.Serialized -> AtAGlanceItem(
                font(style.font), style.cornerRadius, style.dividerHeight,
                style.textColorOverride as AtAGlanceColorResolver?,
                style.backgroundColorOverride as AtAGlanceColorResolver?,
            )
            is dralalio.launcher.ataglance.NoClockStyle.Serialized -> NoClockData
            else -> return Result.failure(IllegalArgumentException("No preview for style " + style.info))
        })
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}

/**
 * The battery dialog's preview (SettingAction 2): the clock tile of [style] made and bound as the
 * style picker's cards are (TileFactory.createClockTile, then bind with the clock state and
 * palette) and put in [container]; a style with no preview form leaves it empty. While it shows,
 * the clock widget's changes (the battery switched on or off below it) bind it again.
 */
fun bindPreview(container: ViewGroup, scope: CoroutineScope, style: AtAGlanceStyle, fonts: TextSource, clock: ClockState, palette: PaletteRole) {
    // The work runs on the main thread because it creates views and adds them to container.
    scope.launch(Dispatchers.Main) {
        // A new PreviewLoader is made for each call, so fonts are not shared with any adapter's
        // loader.
        val preview = loadPreview(PreviewLoader(scope, fonts), style).getOrNull() ?: return@launch
        val tile = TileFactory.createClockTile(preview.kindCode(), container, null, false) ?: return@launch
        // Posting to container runs the rebind on the main thread after the widget's callback has
        // returned.
        val rebind = ConfigChangeListener { container.post { tile.bind(preview, clock, palette) } }
        // Registering on attach and removing on detach means the widget holds the listener only
        // while the tile is on screen. The cast throws if clock is not a CalendarWidget.
        tile.itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) = (clock as CalendarWidget).callbacks.register(rebind)
            override fun onViewDetachedFromWindow(view: View) = (clock as CalendarWidget).callbacks.remove(rebind)
        })
        // The attach listener is already in place before the view is added. If container is
        // already on screen, adding the view fires the registration.
        container.addView(tile.itemView)
        tile.bind(preview, clock, palette)
    }
}
