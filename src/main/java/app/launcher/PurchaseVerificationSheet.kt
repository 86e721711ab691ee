package app.launcher

import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import kotlinx.coroutines.delay

class PurchaseVerificationSheet(
	activity: PurchaseProActivity,
	controller: PaywallManager,
) : PurchaseSheet(
	activity = activity,
	controller = controller,
	loadingContentLayout = R.string.purchase_loading_verification,
	showGoogleBadge = true,
) {
	// Counted from construction, so time spent before bindContent shortens the 3 s wait.
	private val startTime = System.currentTimeMillis()

	override suspend fun bindContent() {
		// A negative remainder, after more than 3 s have passed, makes delay return at once.
		delay(3_000L - (System.currentTimeMillis() - startTime))

		RevealHolder.reveal(this)
	}
}
