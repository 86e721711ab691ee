/*
 * Runs one open popup over the home screen: it places a container beside an anchor point, fills a
 * vertical list from the popup manager's state, and offers an inline reply box plus, when a
 * refresh is pending, a widget-resize slider. The constructor wires the listeners and observers
 * and starts a coroutine. Layout changes then drive updateYPosition, whose first pass on an
 * attached root places the popup and plays the reveal. Replies go through updateReplyInput, which
 * shows or hides the box and restores or stores a draft in the shared reply state, and then
 * through sendReply. finish unregisters that wiring, plays the shrink-out and then calls the
 * superclass.
 */
package app.launcher

import kotlin.jvm.internal.Ref

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Point
import android.os.Bundle
import android.app.RemoteInput
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogDismissView

import com.google.android.material.slider.Slider

import kotlinx.coroutines.launch

/**
 * The instance is itself the layout, text, reply and notification listener, so the same object is
 * registered in the constructor and removed again in finish.
 */
class AdapterHolder(activity: CoroutineScope2, val refresher: PopupManager, replyStatusDisplay: PopupHost, widgetApplier: ResourceLoader, notificationWidgetUpdater: PopupViews, val transaction: ApiClient2, featureFlagsState: FeatureState, deviceStateProvider: DeviceStateProvider, widgetHolder: IteratorState) : ActionOwner(activity, refresher, transaction), ReplyPopupListener, View.OnLayoutChangeListener, TextWatcher, NotificationUpdateListener {
    companion object {
        /**
         * One shared no-op listener that finish puts on the header in place of the long-press
         * listener that held the popup's context.
         */
        @JvmField
        val EMPTY_LONG_CLICK_LISTENER = EmptyLongClickListener()
    }

    val replyState = replyStatusDisplay
    val contentHolder = widgetApplier
    @JvmField
    val notification = notificationWidgetUpdater
    val anchorOffset = featureFlagsState
    @JvmField
    val host = deviceStateProvider
    @JvmField
    val callbacks = widgetHolder
    val rootView = notificationWidgetUpdater.rootView
    @JvmField
    val popupContainer = notificationWidgetUpdater.popupContainer
    val dragDismissLayout = notificationWidgetUpdater.dragDismissLayout
    @JvmField
    val recyclerView = notificationWidgetUpdater.recyclerView
    val headerTextView = rootView.findViewById<TextView>(R.id.header_text_view)
    val clearAllView = rootView.findViewById<View>(R.id.clear_all_view)
    val dismissView = rootView.findViewById<DialogDismissView>(R.id.dismiss_view)
    val replyGroup = rootView.findViewById<View>(R.id.reply_group)
    val replySendButton = rootView.findViewById<View>(R.id.reply_send_button)
    val replySendButtonIcon = rootView.findViewById<AppCompatImageView>(R.id.reply_send_button_icon)
    val replyEditText = notificationWidgetUpdater.replyEditText

    /**
     * Two observers told apart by their second argument: this one is put on isRefreshing and the
     * other one on pendingPopup, each wrapped in an ObserverAdapter.
     */
    val replyVisibilityObserver = ReplyObserver(this, 0)
    val pendingReplyObserver = ReplyObserver(this, 1)
    /**
     * Added to the back dispatcher at the end of construction and removed first thing in finish.
     */
    val lifecycleHandler = BackScaleCallback(this)
    val touchHelper: TouchHelper
    /**
     * Becomes true on the first updateYPosition pass that finds the root attached, so the reveal
     * animation and haptic pattern run at most once per popup.
     */
    var hasAnimatedIn = false
    /**
     * When true, a later change of position animates with the standard interpolator instead of
     * jumping.
     */
    var animateMovement = false
    /**
     * Stays null unless the resize group is visible and there are pending items; finish clears its
     * listeners through a safe call.
     */
    var resizeSlider: Slider? = null

    init {
        val adapter = refresher.popupState
        notificationWidgetUpdater.isReady = true
        // The max height is set before any layout, so the first measure of the container already
        // respects it.
        updateMaxHeight(transaction.scaleSpec)
        // Example: the home root is 1080 px wide, so centerX is 540; an anchor at x = 700 gives
        // END and one at x = 300 gives START.
        val centerX = (rootView.parent as View).width / 2
        // If the anchor is right of the home root's horizontal center, the popup is pinned to the end
        // edge; otherwise to the start edge. It is always top-aligned.
        val gravity = if (refresher.anchorPoint.x > centerX) Gravity.END else Gravity.START
        val params = popupContainer.layoutParams as FrameLayout.LayoutParams
        params.gravity = gravity or Gravity.TOP
        // Right to left the end edge is the left one: there too the popup stands at its anchor's side, measured on the
        // home's root, as the popup's views, added to it at the first popup, are not laid out yet.
        val home = rootView.parent as View
        if (home.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            params.gravity = (if (refresher.anchorPoint.x > home.width / 2) Gravity.START else Gravity.END) or Gravity.TOP
        }
        popupContainer.layoutParams = params
        dragDismissLayout.let {
            // Registers with the drag-to-dismiss layout; finish removes the same instance.
            it.notifier.add(this)
        }
        popupContainer.addOnLayoutChangeListener(this)
        (host as BadgeSetting).listeners.addListener(this)
        (host as DefaultDeviceStateProvider).registry.handlers.add(this)
        // Clear-all goes straight to the popup manager, while send, dismiss and the resize done
        // button share ActionClickListener, told apart by 1, 2 and 0.
        clearAllView.setOnClickListener(ClickDispatcher(9, refresher))
        replySendButton.setOnClickListener(ActionClickListener(this, 1))
        dismissView.setOnClickListener(ActionClickListener(this, 2))
        refresher.pendingPopup.observeForever(ObserverAdapter(1, pendingReplyObserver))
        refresher.isRefreshing.observeForever(ObserverAdapter(1, replyVisibilityObserver))

        // The resize group may already exist, inflated earlier on the same root, and then only its
        // visibility changes; otherwise the stub is inflated only when a resize is pending.
        val hasResize = refresher.hasPendingRefresh
        var resizeGroup: ViewGroup? = rootView.findViewById(R.id.action_widget_resize_layout)
        if (resizeGroup != null) {
            resizeGroup.visibility = if (hasResize) View.VISIBLE else View.GONE
        } else if (hasResize) {
            resizeGroup = rootView.findViewById<ViewStub>(R.id.action_widget_resize_stub).inflate() as ViewGroup
        }

        // pendingGroup must be non-null here or construction throws; its items are taken as
        // records that carry a widget id.
        val pendingItems = refresher.pendingGroup!!.items as List<ClassSourceRecord>
        // Gives a list of the same size and order as pendingItems, with null where there is no
        // current host, no cached view or only a placeholder.
        val activeWidgets: List<WidgetItem?> = pendingItems.map { record ->
            val host = (callbacks as WidgetHostManager).getCurrentHost()
            if (host != null) {
                val widgetId = record.appWidgetId
                val widget = host.viewCache.get(widgetId) as WidgetItem?
                if (widget == null || widget is PlaceholderItem) null else widget
            } else {
                null
            }
        }

        // The slider is wired only when the group is shown and has at least one item to resize.
        if (resizeGroup != null && resizeGroup.visibility == View.VISIBLE && pendingItems.isNotEmpty()) {
            resizeSlider = resizeGroup.findViewById<Slider>(R.id.action_widget_resize_slider)
            val entry = resizeGroup.findViewById<View>(R.id.action_widget_resize_done_button)
            val snapshot = WidgetSnapshot.Companion.create(callbacks as WidgetHostManager, pendingItems, activeWidgets)
            // A missing snapshot aborts the whole popup with an exception rather than showing a
            // slider without bounds.
            if (snapshot == null) {
                throw IllegalStateException("Failed to load widget resize dimensions")
            }
            resizeSlider!!.apply {
                // The range's first and last values become the slider ends, and the value is set
                // after them so that it is read against the new bounds.
                valueFrom = snapshot.bounds.range.first.toFloat()
                valueTo = snapshot.bounds.range.last.toFloat()
                value = snapshot.value
            }
            resizeSlider!!.addOnChangeListener(ResizeListener(this, pendingItems))
            entry.setOnClickListener(ActionClickListener(this, 0))
        }
        with(recyclerView) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Lay the list out once while the popup is visible, then hide the popup again.
            this@AdapterHolder.rootView.visibility = View.VISIBLE
            requestLayout()
            this@AdapterHolder.rootView.visibility = View.INVISIBLE
            // The adapter is attached only after the forced layout pass and the return to
            // invisible.
            this.adapter = adapter
        }
        val context = refresher.context
        // The header is an inline icon span followed by the context's label.
        val builder = SpannableStringBuilder()
        SpanUtils.appendIcon(builder, notification.headerIcon)
        builder.append(context.label)
        headerTextView.text = builder
        // Long-press on the header is offered only for draggable contexts; finish switches it off
        // again.
        if (context.isDraggable()) {
            headerTextView.setOnLongClickListener(LongClickListener(1, this, context))
        }
        val delegate = PopupAdapterDelegate(adapter, host)
        // The touch helper swipes rows through a delegate over the same adapter and the
        // device-state host.
        touchHelper = TouchHelper(delegate)
        touchHelper.attachToRecyclerView(recyclerView)
        replyEditText.setOnEditorActionListener(ReplyEditorListener(this))

        // The scroll listener is added only under the feature flag, and finish removes it under
        // the same check.
        if (FeatureFlags.enabled) {
            val scrollState = Ref.BooleanRef()
            recyclerView.setOnScrollChangeListener(ScrollSelectionListener(this, scrollState))
        }
        // The 0 marks the start-up run of this coroutine; notification updates launch it with 1.
        scope.launch(block = RefreshCoroutine(this, null, 0))
        popupContainer.requestFocus()
        // Without a dispatcher owner on the view tree no back callback is added.
        popupContainer.findViewTreeOnBackPressedDispatcherOwner()?.onBackPressedDispatcher?.addCallback(lifecycleHandler)
        // The home destroyed with the popup open (made again) finishes it: its reply draft is kept, its listeners let go.
        (activity as BaseActivity).destroyCallback = this
    }

    /**
     * The reply work runs in a coroutine, and the call always reports it as handled, whatever that
     * work does.
     */
    override fun askForReply(action: PendingPopup, replyText: CharSequence?): Boolean {
        scope.launch(block = ReplyCoroutine(this, action, replyText, null, 7))
        return true
    }

    /**
     * Null or empty text does nothing, not even clearing the field. With text but no pending
     * popup, nothing is sent, yet the field is cleared and the draft dropped.
     */
    fun sendReply(editable: Editable?) {
        if (editable != null && editable.length != 0) {
            val replyAction = (refresher as PopupManager).pendingPopup.value
            if (replyAction != null) {
                // The intent carries only the results bundle, keyed by the remote input's result
                // key; FLAG_RECEIVER_FOREGROUND raises the priority of its broadcast delivery.
                val intent = Intent().addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
                val results = Bundle().also {
                    it.putString(replyAction.remoteInput.resultKey, editable.toString())
                }
                RemoteInput.addResultsToIntent(replyAction.action.remoteInputs, intent, results)
                transaction.send(null, replyAction.pendingIntent, intent)
                AnalyticsLogger.logEvent("quick_reply_sent")
            }
            // While the reply box is open the text watcher is attached, so clearing the field also
            // disables the send button through onTextChanged.
            replyEditText.setText("")
            replyState.draft = null
        }
    }

    /**
     * Sets the container's pivot to the anchor in the container's own coordinates, so scale
     * animations grow from or shrink toward the anchor.
     */
    fun updatePivot() {
        val notification = (refresher as PopupManager).anchorPoint
        val location = IntArray(2)
        val loc = popupContainer.getLocationOnScreen(location).let {
            Point(location[0], location[1])
        }
        // Taken on the home's root, as the anchor is (NotificationPopupOpener).
        rootView.getLocationOnScreen(location).also { loc.offset(-location[0], -location[1]) }
        popupContainer.let {
            // Example: anchor (700, 400), container on screen at (500, 300) and root at (0, 100)
            // give loc (500, 200) and a pivot of (200, 200).
            it.pivotX = (notification.x - loc.x).toFloat()
            it.pivotY = (notification.y - loc.y).toFloat()
        }
    }

    /**
     * Undoes the shrink of a back gesture that was cancelled.
     */
    fun resetPreview() {
        popupContainer.scaleX = 1f
        popupContainer.scaleY = 1f
    }

    /**
     * The popup is centred on the anchor's y, then kept below the top padding and inset and above
     * the footer and dock.
     */
    fun updateYPosition() {
        val popupHost = refresher as PopupManager
        val layoutParams = popupHost.anchorPoint.y
        val startY = popupContainer.height
        val spec = transaction.scaleSpec as ScaleSpecImpl
        val minY = spec.insets.padding
        val arr = spec.screenHeight
        val footerHeight = (64 * spec.scale).toInt()
        val dockHeight = spec.insets.minOffset.coerceAtLeast(spec.topInset)
        val bottomY = arr - (dockHeight + footerHeight)
        // Example: screen 2000, scale 2.5 (footer 160), dock 100, padding 50, bottom inset 0,
        // height 600 and anchor y 1600. Then bottomY is 1740, topLimit is max(1300, 50) = 1300,
        // maxY is 1140, and the popup top is 1140.
        val topLimit = (layoutParams - startY / 2)
            .coerceAtLeast(minY.coerceAtLeast((spec.insets.padding + spec.bottomInset).coerceAtMost(layoutParams)))
        val maxY = bottomY - startY
        // If the popup is taller than the free space, maxY falls below minY and minY is used as
        // the cap instead.
        val hmm = topLimit.coerceAtMost(if (maxY >= minY) maxY else minY).toFloat()

        if (!hasAnimatedIn) {
            // A pass before attachment falls through to the plain move below, so the reveal waits
            // for a pass on an attached root.
            if (rootView.isAttachedToWindow) {
                hasAnimatedIn = true
                popupContainer.y = hmm

                with(popupHost.anchorPoint) {
                    val revealAnimator = ContextInitializer.createEnterAnimator(rootView, x, y)
                    revealAnimator.duration = 300L
                    revealAnimator.addListener(AnimatorAdapter(0, this@AdapterHolder))
                    // The reveal is 300 ms from the anchor, posted so that it starts after the
                    // current layout pass, and the method returns without the move step.
                    rootView.post(TaskRunnable(3, revealAnimator))
                }
                val dockContainerView = HapticsController(activity).pattern(1, TaskRunner(5) as (AnimationTarget) -> Unit)
                dockContainerView.perform(rootView)
                return
            }
        }
        if (hmm != popupContainer.y) {
            if (animateMovement) {
                popupContainer.animate().setInterpolator(AnimationInterpolators.standard).y(hmm).withEndAction(EndActionListener(this, 0))
            } else {
                popupContainer.y = hmm
            }
        }
    }

    /**
     * The maximum height is the screen less footer, dock inset and padding, clamped to 80..500 dp
     * scaled. Example at scale 2.5: 2000 − (160 + 100 + 50) = 1690, clamped to 1250.
     */
    fun updateMaxHeight(spec: ScaleSpec?) {
        val spec = spec as ScaleSpecImpl
        val height = spec.screenHeight
        val arr = spec.insets
        val minPadding = arr.padding
        val footerHeight = (64 * spec.scale).toInt()
        val insetOffset = arr.minOffset.coerceAtLeast(spec.topInset)
        val hmm = height - (footerHeight + insetOffset + minPadding)
        val minHeight = (80 * spec.scale).toInt()
        val maxHeight = (500 * spec.scale).toInt()

        fun finalizeView(hmm: Int): Int {
            return hmm.coerceIn(minHeight, maxHeight)
        }

        popupContainer.maxHeight = finalizeView(hmm)
    }

    /**
     * An invalidated layout only moves the popup; its max height stays as computed at
     * construction.
     */
    override fun onLayoutInvalidated() {
        updateYPosition()
    }

    /**
     * The icon tint and the enabled state always change together, so a greyed icon never sits on a
     * button that still sends.
     */
    fun setSendEnabled(isEnabled: Boolean) {
        val accentColor = if (isEnabled) R.attr.primaryColorThin else R.attr.onBackgroundSecondaryColor
        val stateList = ColorStateList.valueOf(ThemeAttrs.resolveColor(replyEditText.context, accentColor, null, 6))
        replySendButtonIcon.imageTintList = stateList
        replySendButton.isEnabled = isEnabled
    }

    fun updateReplyInput(replyStatus: PendingPopup?) {
        // Returns when the box is already in the wanted state, so repeated notifications neither
        // reset the text nor add the watcher twice.
        if ((replyGroup.visibility == View.VISIBLE) == (replyStatus != null)) {
            return
        }
        replyGroup.visibility = if (replyStatus != null) View.VISIBLE else View.GONE
        var initialText = ""
        if (replyStatus != null) {
            val action = replyStatus.action
            initialText = replyState.draft?.text ?: ""
            // A draft is kept for the app it was typed for: another app's reply starts empty.
            if (replyState.draft?.target != (refresher as PopupManager).context.itemInfo) initialText = ""
            // The text is set before the watcher is added, so setSendEnabled is called explicitly
            // with the restored text.
            replyEditText.setText(initialText)
            replyEditText.hint = action.title
            setSendEnabled(initialText.isNotEmpty())
            val popupHost = refresher as PopupManager
            // Focus and the soft keyboard come only when a popup is pending and forceShow is set;
            // the cursor goes to the end of the restored draft.
            if (popupHost.pendingPopup.value != null && popupHost.forceShow) {
                with(replyEditText) {
                    visibility = View.VISIBLE
                    requestFocus()
                    (activity as BaseActivity).inputMethodManager.showSoftInput(replyEditText, InputMethodManager.SHOW_IMPLICIT)
                    setSelection(replyEditText.text.length)
                }
            }
            replyEditText.addTextChangedListener(this)
        } else {
            val baseText = activity as BaseActivity
            val imm = baseText.inputMethodManager
            // Only one draft is kept: non-empty text replaces any draft, even another app's,
            // stamped with the current time.
            imm.hideSoftInputFromWindow(replyEditText.windowToken, 0)
            val target = refresher as PopupManager
            val text = replyEditText.text?.toString()
            // A draft emptied in the field is deleted, so the popup opened again starts empty.
            if (text.isNullOrEmpty() && replyState.draft?.target == target.context.itemInfo) replyState.draft = null
            if (!(text.isNullOrEmpty())){
                val uiData = target.context
                val draft = ReplyDraft(uiData.itemInfo, System.currentTimeMillis(), text)
                replyState.draft = draft
            }

            // The field is cleared while the watcher is still attached, which also leaves the send
            // button disabled.
            replyEditText.setText("")
            replyEditText.removeTextChangedListener(this)
        }
    }

    /**
     * Any layout change of the container, such as the list growing, positions it again.
     */
    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        updateYPosition()
    }

    /**
     * Data changes need nothing here; list updates come through onNotificationUpdated.
     */
    override fun onDataChanged(result: DataChange) {}

    /**
     * Back handling goes first. An open reply box is closed before the field is touched, so its
     * text is kept as a draft. The pivot is set before the 250 ms shrink to 0.2 and fade, so the
     * popup collapses toward its anchor.
     */
    override fun finish() {
        lifecycleHandler.remove()
        val popupHost = refresher as PopupManager
        val pendingAction = popupHost.pendingPopup.value
        if (pendingAction != null) updateReplyInput(null)
        updatePivot()
        with(popupContainer.animate()) {
            scaleX(0.2f)
            scaleY(0.2f)
            alpha(0f)
            setDuration(250L)
            setInterpolator(AnimationInterpolators.standard)
            withEndAction(EndActionListener(this@AdapterHolder, 1))
            start()
        }
        clearAllView.setOnClickListener(null)
        replySendButton.setOnClickListener(null)
        dismissView.setOnClickListener(null)
        headerTextView.let {
            if (it.isLongClickable) {
                // The no-op listener replaces the one holding the context, and long-click is also
                // switched off.
                it.setOnLongClickListener(EMPTY_LONG_CLICK_LISTENER)
                it.isLongClickable = false
            }
        }
        popupContainer.removeOnLayoutChangeListener(this)
        dragDismissLayout.notifier.remove(this)
        replyEditText.setOnEditorActionListener(null)
        popupHost.isRefreshing.removeObserver(ObserverAdapter(1, replyVisibilityObserver))
        popupHost.pendingPopup.removeObserver(ObserverAdapter(1, pendingReplyObserver))
        (host as BadgeSetting).listeners.removeListener(this)
        (host as DefaultDeviceStateProvider).registry.handlers.remove(this)

        if (FeatureFlags.enabled) {
            recyclerView.setOnScrollChangeListener(null)
        }
        resizeSlider?.clearOnChangeListeners()
        // The list stays for the next popup: its swipes go to that popup's rows, not this one's.
        touchHelper.attachToRecyclerView(null)
        // The superclass finish runs last, after this class has dropped its own registrations.
        super.finish()
    }

    override fun afterTextChanged(editable: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    /**
     * Send is enabled whenever the field holds any character.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        setSendEnabled(s != null && s.isNotEmpty())
    }

    /**
     * Single-item events are ignored; whole-app updates come through onNotificationUpdated.
     */
    override fun onItemChanged(event: Int, notification: NotificationItem) {}

    /**
     * An update for the selected view's app restarts the refresh coroutine. Any listed item for
     * the updated app rebuilds the rows: if everything can be cleared and no section rows or
     * entries remain, the host is reset instead of the list being updated.
     */
    override fun onNotificationUpdated(appTarget: AppTarget, updateInfo: UpdateInfo, isInitial: Boolean) {
        val popupHost = refresher as PopupManager
        val isCurrentTarget = appTarget == popupHost.selectedView.itemInfo
        if (isCurrentTarget) {
            scope.launch(block = RefreshCoroutine(this@AdapterHolder, null, 1))
        }

        val items = popupHost.items
        if (items != null) {
            // A null or empty item list ends the call here, after the refresh above may already
            // have been launched.
            if (items.isEmpty()) return
            val matchingItem = items.firstOrNull {
                it.itemInfo == appTarget
            }
            if (matchingItem != null) {
                val stateController = popupHost.popupState
                val canClear = stateController.canClearAll()
                val itemModels = popupHost.buildItemModels()
                val hasSectionItems = itemModels.any { it is SectionItem }
                // Example: after the last notification of the app is cleared, canClear is true, no
                // SectionItem is left and there are no entries, so the popup host resets and no
                // list update is dispatched.
                if (canClear && !hasSectionItems && stateController.entries.isEmpty()) {
                    popupHost.host.reset()
                    return
                }
                PopupState.dispatchUpdate(popupHost.popupState, recyclerView, null, itemModels, null, 10)
            }
        }
    }
}
