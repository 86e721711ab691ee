package app.launcher

/**
 * The status [LazyPurchaseState] posts once: whether the purchase exists, and the purchase it is
 * about (null when none is known).
 */
data class PurchaseStatus(val exists: Boolean, val purchase: PurchaseInfo?)
