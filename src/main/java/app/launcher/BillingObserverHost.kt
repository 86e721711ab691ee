package app.launcher

/**
 * The presenter the purchase flow ([PurchaseFlow]) reports to: it asks for the pro state to be
 * refreshed, or tells that a purchase verification failed.
 */
interface BillingObserverHost {
  fun onRefreshRequested()

  fun onVerificationFailed()
}
