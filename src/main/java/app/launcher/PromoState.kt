package app.launcher

import androidx.annotation.DrawableRes

/**
 * A promotion of Pro as the purchase flow loads it ([PurchaseFlow.loadPromotion]): its [type]
 * (type 4 shows on the home screen without the remote flag), the [label] and icon the pro button
 * and the home tip show, and the [offerTags] that pick the billing offer it grants.
 */
class PromoState(
  val type: Int,
  val label: CharSequence,
  @DrawableRes val iconRes: Int,
  val offerTags: Set<String>,
)
