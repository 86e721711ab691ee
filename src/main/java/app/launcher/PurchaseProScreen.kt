/*
 * Shows the pro-purchase screen on top of PurchaseProPresenter. Construction may add a radial
 * highlight behind the content, registers the screen as a view-model listener, wires the list and
 * rubber-band layout, and hides the main views. The list joins two parts: items from
 * PurchaseProItems, loaded during the enter animation, and a note item rebuilt on each state
 * change. Either update submits both parts together. dismiss unregisters, fades out, detaches the
 * view and cancels the scope.
 */
package app.launcher

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import common.awaitEnd
import androidx.core.view.doOnLayout
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.ui.MotionLayoutRubberBandChild
import dralalio.launcher.ui.RubberBandLayout
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PurchaseProScreen(
	context: PurchaseProActivity,
	val isFromOnboarding: Boolean,
	val featureFlags: RemoteFeatureFlags,
	dependencies: PurchaseProScreenDependencies,
) : PurchaseProPresenter(context, R.layout.purchase_activity_locked), PurchaseProViewModelListener {

	val logoView = contentView.findViewById<View>(R.id.niagara_logo)
	val headerView = contentView.findViewById<View>(R.id.header_text_view)
	val subheaderView = contentView.findViewById<TextView>(R.id.subheader_text_view)
	val headerTextView = contentView.findViewById<TextView>(R.id.header_text_view)
	val recyclerView = contentView.findViewById<RecyclerView>(R.id.recycler_view)
	internal val pricesController = PurchaseProItems(context, isFromOnboarding, dependencies.activity, dependencies.targets, dependencies.appLinks, dependencies.prices, dependencies.errors)
	val adapter = PurchaseProAdapter(context, scope, recyclerView)
	val containerView = contentView.findViewById<ViewGroup>(R.id.container_view)
	/**
	 * Items loaded by pricesController; kept so a state change can resubmit them next to the note.
	 */
	var items: List<PurchaseProItem> = listOf()
	/**
	 * Note items built from the latest state; kept so the enter animation can resubmit them after
	 * the items load.
	 */
	var fullItems: List<PurchaseProItem> = listOf()
	/**
	 * List bottom padding read at first layout; the current system-bar inset is added to it, never
	 * to the padded value.
	 */
	var basePaddingBottom = 0

	suspend fun createPriceItems(screen: PurchaseProScreen, content: ActionContent): List<PurchaseProItem> {
		// An empty result also clears any earlier note when the state stops being ready.
		if (screen.isFromOnboarding || content !is ReadyActionContent) {
			return listOf()
		}

		fun createQuoteItem(): PurchaseProItem? {
			if (content is ReadyContentWithoutNote) {
				return null
			}
			val context = screen.activity
			val prices = content.prices
			// Falls back to the default subscription; with neither, the mode becomes NoTrialMode
			// and only the renewal line shows.
			val subscription = prices?.subscription ?: prices?.defaultSubscription
			val mode = subscription
				?.purchaseRequest
				?.mode
				?: NoTrialMode
			val note = SpannableStringBuilder()
			val trialNoticeRes = when (mode) {
				is NoTrialMode,
					-> null
				is FreeTrialMode,
					-> R.string.purchase_free_trial_notice
				is FreeTrialParticipatedMode,
					-> R.string.purchase_trial_participated_notice_v2
			}
			val renewalText = concatenateStrings(
				context,
				R.string.concatenation_middot,
				R.string.sub_button_renewal_automatic,
				R.string.sub_button_cancel,
			)
			// The note reads as an asterisk, a space and the renewal text, with the trial notice
			// on a second line when one applies.
			note.append(context.getText(R.string.asterisk))
			note.append(' ')
			note.append(renewalText)
			if (trialNoticeRes != null) {
				note.append('\n')
				note.append(context.getText(trialNoticeRes))
			}
			return PurchaseProNoteItem(note)
		}

		// Items that come back null are dropped, so the result holds the note or nothing (the
		// fair-prices item stands in PurchaseProItemsOrphans).
		return listOfNotNull(
			createQuoteItem(),
		)
	}

	init {
		// The highlight is skipped entirely when animations are off.
		if (GlobalMotion.animationScale != 0f) {
			run {
				val drawable = GradientDrawable().apply {
					gradientType = GradientDrawable.RADIAL_GRADIENT
					setColors(
						intArrayOf(
							Color.TRANSPARENT,
							contentView.context.color(R.color.purchase_pro_shader_highlight),
						)
					)
				}
				val view = View(contentView.context).apply {
					background = drawable
				}
				val frameLp = FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT,
				)
				// Index 0 puts the highlight behind every other child of the container.
				containerView.addView(view, 0, frameLp)
				// The gradient is centred at the bottom middle with a radius of the whole content
				// height. For example, 2000 px of height reaches the top edge. If the view is not
				// laid out yet, the listener reapplies this on every layout change.
				if (view.isLaidOut && !view.isLayoutRequested) {
					drawable.setGradientCenter(0.5f, 1f)
					drawable.gradientRadius = contentView.height.toFloat()
				} else {
					view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
						drawable.setGradientCenter(0.5f, 1f)
						drawable.gradientRadius = contentView.height.toFloat()
					}
				}
			}
		}

		val viewModel = context.viewModel
		viewModel.listeners.add(this)
		// Applies the current state at once, so the header and note do not wait for the next
		// change.
		onStateChanged(viewModel.state)
		val layout = contentView.findViewById<RubberBandLayout>(R.id.rubber_band_layout)
		val itemAnimator = FadeItemAnimator(recyclerView.context)
		val edgeEffectFactory = EdgeEffectFactory(layout)
		recyclerView.adapter = adapter
		recyclerView.itemAnimator = itemAnimator
		recyclerView.edgeEffectFactory = edgeEffectFactory
		// Padding can only be read once the list is laid out; the call with 0 applies the base
		// padding until insets arrive.
		if (recyclerView.isLaidOut && !recyclerView.isLayoutRequested) {
			basePaddingBottom = recyclerView.paddingBottom
			onBottomInsetChanged(0)
		} else {
			recyclerView.doOnLayout {
				basePaddingBottom = it.paddingBottom
				onBottomInsetChanged(0)
			}
		}
		val motionLayout = contentView.findViewById<MotionLayoutRubberBandChild>(R.id.motion_layout)
		// Returns the insets unconsumed, so they still reach the motion layout's children.
		ViewCompat.setOnApplyWindowInsetsListener(motionLayout) { _, insets ->
			onBottomInsetChanged(insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
			insets
		}
		motionLayout.setRubberBandLayout(layout)
		// Kept invisible until playEnterAnimation reveals them.
		logoView.alpha = 0f
		headerView.alpha = 0f
		subheaderView.alpha = 0f
		recyclerView.alpha = 0f
	}

	override suspend fun prepareEnter() {
	}

	/** Once laid out the screen enters: the items load and the views come on screen. */
	override suspend fun onBindInternal() {
		prepareEnter()
		playEnterAnimation()
	}

	override suspend fun onClose() {
		dismiss()
	}

	override fun onStateChanged(content: ActionContent) {
		val freeTrialMode = (content as? ReadyActionContent)
			?.prices
			?.subscription
			?.purchaseRequest
			?.mode
			?.let { it as? FreeTrialMode }
		fun updateHeaderInner() {
			val headerRes: Int
			val subheaderVisibility: Int
			if (freeTrialMode != null) {
				// The new header needs both a 7-day trial and the remote flag; a missing flag
				// counts as false. A 14-day trial shows try_pro with the subheader.
				val useNewHeaderForFallback = freeTrialMode
					.freeTrialDurationDays == 7
					&& (featureFlags.remoteValues.getBoolean("purchase_screen_use_new_trial_header") ?: false)
				headerRes = if (useNewHeaderForFallback) {
					R.string.purchase_pro_header_free_trial
				} else {
					R.string.try_pro
				}
				subheaderVisibility = if (useNewHeaderForFallback) {
					View.GONE
				} else {
					View.VISIBLE
				}
			} else {
				headerRes = R.string.niagara_pro
				subheaderVisibility = View.VISIBLE
			}
			headerTextView.setText(headerRes)
			subheaderView.visibility = subheaderVisibility
		}

		updateHeaderInner()
		// Runs in the screen scope; items may still be empty if the enter animation has not loaded
		// them yet.
		scope.launch {
			fullItems = createPriceItems(this@PurchaseProScreen, content)
			adapter.differ.submit(items + fullItems)
		}
	}

	override suspend fun playEnterAnimation() {
		val logoView = logoView
		val headerView = headerView
		val subheaderView = subheaderView
		val recyclerView = recyclerView
		val motionLayout = contentView.findViewById<MotionLayoutRubberBandChild>(R.id.motion_layout)
		// Waits for the loaded items before the first full submit, then jumps to the top of the
		// list.
		val listFuture = scope.async { pricesController.createItems() }
		items = listFuture.await()
		adapter.differ.submit(items + fullItems)
		recyclerView.scrollToPosition(0)
		// With animations off, there is a 200 ms pause, all views appear at once, and the motion
		// layout moves to its end state.
		if (GlobalMotion.animationScale == 0f) {
			delay(200L)
			logoView.alpha = 1f
			headerView.alpha = 1f
			subheaderView.alpha = 1f
			recyclerView.alpha = 1f
			motionLayout.transitionToEnd()
			return
		}
		// The logo, header, subheader and list fade in one after another.
		for (view in listOf(logoView, headerView, subheaderView, recyclerView)) {
			// Each fade waits for the previous one to end, so the four 300 ms fades take about
			// 1200 ms together.
			view.animate().alpha(1f).setInterpolator(Interpolators.fadeIn).setDuration(300L).awaitEnd()
		}
	}

	override suspend fun dismiss() {
		// Unregistered first, so no state update resubmits items while the screen fades out.
		activity.viewModel.listeners.remove(this)
		val animator = containerView.animate()
			.alpha(0f)
			.setInterpolator(Interpolators.exitEasing)
			.setDuration(250L)
		animator.awaitEnd()
		parentView.removeView(contentView)
		scope.cancel()
	}

	override fun onBottomInsetChanged(bottomInset: Int) {
		// For example, a base of 24 px and a 48 px system bar give 72 px of padding.
		val padding = basePaddingBottom + bottomInset
		recyclerView.updatePadding(bottom = padding)
	}
}
