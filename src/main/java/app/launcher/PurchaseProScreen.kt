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

/**
 * Screen shown by PurchaseProActivity. It listens to the activity's view model until dismiss, and
 * fills one list from header items, base items and price items.
 */
class PurchaseProScreen(
	context: PurchaseProActivity,
	val isFromOnboarding: Boolean,
	val featureFlags: FeatureFlags,
	dependencies: PurchaseProScreenDependencies,
	adapterDependencies: PurchaseProAdapterDependencies,
) : PurchaseProPresenter(context, R.layout.purchase_activity_locked), PurchaseProViewModelListener {

	val logoView = contentView.findViewById<View>(R.id.niagara_logo)
	val headerView = contentView.findViewById<View>(R.id.header_text_view)
	val subheaderView = contentView.findViewById<TextView>(R.id.subheader_text_view)
	val headerTextView = contentView.findViewById<TextView>(R.id.header_text_view)
	val recyclerView = contentView.findViewById<RecyclerView>(R.id.recycler_view)
	val pricesController = PurchaseProItems(context, isFromOnboarding, dependencies.activity, dependencies.targets, dependencies.appLinks, dependencies.prices, dependencies.errors)
	val adapter = PurchaseProAdapter(context, scope, recyclerView, adapterDependencies.activity, adapterDependencies.targets)
	val containerView = contentView.findViewById<ViewGroup>(R.id.container_view)
	var items: List<PurchaseProItem> = listOf()
	var fullItems: List<PurchaseProItem> = listOf()
	var shimmerView: PurchaseProShaderView? = null
	var basePaddingBottom = 0

	/**
	 * Returns no price items when the screen is opened from onboarding or the content is not
	 * ReadyActionContent, so the list then holds only the base items.
	 */
	suspend fun createPriceItems(screen: PurchaseProScreen, content: ActionContent): List<PurchaseProItem> {
		val controller = screen.pricesController
		if (screen.isFromOnboarding || content !is ReadyActionContent) {
			return listOf()
		}

		suspend fun createBenefitItems(): PurchaseProItem? =
			controller.buildBenefitItems(content)
				?.also { Analytics.logEvent("fair_prices_item_shown") }

		// The note is built only for ready content that carries one; a missing subscription falls
		// back to the default one, and a missing mode counts as no trial.
		fun createQuoteItem(): PurchaseProItem? {
			if (content is ReadyContentWithoutNote) {
				return null
			}
			val context = controller.activity
			val prices = content.prices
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
			note.append(context.getText(R.string.asterisk))
			note.append(' ')
			note.append(renewalText)
			// The trial notice goes on its own line under the renewal text only for a free trial
			// or an already used trial.
			if (trialNoticeRes != null) {
				note.append('\n')
				note.append(context.getText(trialNoticeRes))
			}
			return PurchaseProNoteItem(note)
		}

		// Items that come back null are dropped, so the result can hold zero, one or two items.
		return listOfNotNull(
			createBenefitItems(),
			createQuoteItem(),
		)
	}

	init {
		// With animations off, no background shimmer is added at all.
		if (GlobalMotion.animationScale != 0f) {
			if (ShaderSupport.isAvailable) {
				val frameLp = FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT,
				)
				val shaderView = PurchaseProShaderView(contentView.context)
				// Index 0 puts the background under every existing child of the container.
				containerView.addView(shaderView, 0, frameLp)
				shaderView.startShader()
				shimmerView = shaderView
			} else {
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
				containerView.addView(view, 0, frameLp)
				// The radius depends on the content height, which is only known after layout, so
				// it is set now only when layout is already done and otherwise from a layout
				// listener.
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
		// Applies the current state once right away, since the listener only hears later changes.
		onStateChanged(viewModel.state)
		val layout = contentView.findViewById<RubberBandLayout>(R.id.rubber_band_layout)
		val itemAnimator = FadeItemAnimator(recyclerView.context)
		val edgeEffectFactory = EdgeEffectFactory(layout)
		recyclerView.adapter = adapter
		recyclerView.itemAnimator = itemAnimator
		recyclerView.edgeEffectFactory = edgeEffectFactory
		// The padding is read only after layout, so the base value does not count an inset already
		// applied.
		if (recyclerView.isLaidOut && !recyclerView.isLayoutRequested) {
			basePaddingBottom = recyclerView.paddingBottom
			recyclerView.uauukKjbY79f4Iw(0)
		} else {
			recyclerView.doOnLayout {
				basePaddingBottom = it.paddingBottom
				recyclerView.uauukKjbY79f4Iw(0)
			}
		}
		val motionLayout = contentView.findViewById<MotionLayoutRubberBandChild>(R.id.motion_layout)
		setInsetsListener(motionLayout, InsetsListener(3))
		motionLayout.setRubberBandLayout(layout)
		// Everything starts hidden; playEnterAnimation makes it visible.
		logoView.alpha = 0f
		headerView.alpha = 0f
		subheaderView.alpha = 0f
		recyclerView.alpha = 0f
	}

	override suspend fun prepareEnter() {
	}

	/**
	 * fullItems are rebuilt on every state change and are always put after items, so a change
	 * before the enter animation has loaded items shows only the price items.
	 */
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
				// The new header is used only for a 7 day trial with the remote flag set; a
				// missing flag counts as false. The subheader is then hidden.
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
		val enterTransition = activity.enterTransition
		val motionLayout = contentView.findViewById<MotionLayoutRubberBandChild>(R.id.motion_layout)
		// Both lists load at the same time; the header list is sent to the adapter before the main
		// list is awaited.
		val headerItemsDeferred = scope.async { pricesController.createHeaderItems() }
		val listFuture = scope.async { pricesController.createItems() }
		val headerSection = adapter.header
		val headerItems = headerItemsDeferred.await()
		headerSection.differ.submit(headerItems)
		items = listFuture.await()
		adapter.differ.submit(items + fullItems)
		recyclerView.uauukKjbY79f4Iw(0)
		// With animations off, views appear together after a short fixed delay of 200 ms and the
		// motion layout jumps to its end.
		if (GlobalMotion.animationScale == 0f) {
			delay(200L)
			logoView.alpha = 1f
			headerView.alpha = 1f
			subheaderView.alpha = 1f
			recyclerView.alpha = 1f
			motionLayout.transitionToEnd()
			return
		}
		GlobalMotion.prepare(logoView, true)
		// Staggered reveal: the logo, then the header after 600 ms, the subheader 200 ms later,
		// and the list after another 600 ms.
		val animation = enterTransition.replaceableAnimation(2, RevealAnimation(6))
		animation.start(logoView)
		delay(600L)
		GlobalMotion.prepare(headerView, false)
		animation.start(headerView)
		delay(200L)
		GlobalMotion.prepare(subheaderView, false)
		animation.start(subheaderView)
		delay(600L)
		// The layout animation listener resumes this continuation.
		suspendCoroutine<Unit> { continuation ->
			recyclerView.setLayoutAnimation(
				AnimationUtils.loadLayoutAnimation(
					recyclerView.context,
					R.anim.layout_animation_fall_down_long,
				)
			)
			recyclerView.setLayoutAnimationListener(
				RecyclerViewStartTransitionLayoutAnimationListener(
					recyclerView,
					motionLayout,
					enterTransition,
					continuation,
				)
			)
			recyclerView.scheduleLayoutAnimation()
			recyclerView.invalidate()
		}
		// Any earlier animator is stopped and stripped of listeners before a new one is set, so
		// two animators never drive the same shader.
		if (ShaderSupport.isAvailable) {
			val shaderView = shimmerView
			if (shaderView != null) {
				fun ValueAnimator.stop() {
					cancel()
					removeAllUpdateListeners()
				}
				shaderView.animator
					?.stop()
				val animator = ValueAnimator
					.ofFloat(0f, 1f)
					.apply {
						// 600000 ms is ten minutes for one pass from 0 to 1.
						duration = 600000L
						addUpdateListener(
							PurchaseProGradientUpdateListener(
								PurchaseProGradientInterpolator(),
								Interpolators.shaderEasing,
								shaderView,
								shaderView.shader.colors,
								shaderView.shader.alphas,
								shaderView.shader.positions,
							)
						)
						start()
					}
				shaderView.animator = animator
			}
		}
	}

	/**
	 * The listener is removed first so that no state change submits items during the fade out. The
	 * scope is cancelled only after the view is removed.
	 */
	override suspend fun dismiss() {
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
		// The base padding keeps the layout's own padding, so repeated inset changes replace the
		// inset and never add up.
		val padding = basePaddingBottom + bottomInset
		recyclerView.updatePadding(bottom = padding)
	}
}
