package app.launcher

/**
 * Shows the pro offer an item stands for: opens the pro screen through the pro presenter, as the
 * app's other pro entries do (from no view, the default source).
 */
class ProOfferOpener(private val proPresenter: ProPresenter) : ProOfferSource {
	override fun show(item: AppItem) {
		proPresenter.openProScreen(null, ProOpenSource.DEFAULT)
	}
}
