package app.launcher

/**
 * PurchaseProScreen's parts whose types stand nowhere, moved word for word: the shader background
 * (PurchaseProShaderView's ShaderProgram source is in no file), the fair-prices item of the price list
 * (PurchaseProItems.buildBenefitItems(content); its pricing table stands nowhere), and the staggered
 * enter transition with the header items and the shader's gradient animator. The screen draws the plain
 * gradient view in the shader's place and fades its views in. Stays pending.
 */
class PurchaseProScreenOrphans {
	var shimmerView: PurchaseProShaderView? = null

	suspend fun createPriceItems(screen: PurchaseProScreen, content: ActionContent): List<PurchaseProItem> {
		val controller = screen.pricesController

		suspend fun createBenefitItems(): PurchaseProItem? =
			controller.buildBenefitItems(content)
				?.also { Analytics.logEvent("fair_prices_item_shown") }
		return listOfNotNull(createBenefitItems())
	}

	fun addShader() {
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
			}
	}

	suspend fun playEnterAnimation() {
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
}
