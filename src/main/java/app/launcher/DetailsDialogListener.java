/*
 * Handles details events: unless the event is a type-5 app item, it logs a "details_dialog"
 * analytics event and may bind a new StyleCategoryLoader built from the event to the holder's
 * breaker host.
 */
package app.launcher;

public final class DetailsDialogListener implements MarkerInterface3 {
  public ProRepository detailsHolder;

  public final void onEvent(DetailsEvent event) {
    boolean isInfoOnly = event instanceof AppItem && ((AppItem)event).itemKey.type == 5;

    // Items of kind 5 are skipped.
    if (!isInfoOnly) {
      Analytics.logEvent("details_dialog");

      ProRepository holder = detailsHolder;

      // Binding happens only while a holder is set and its purchase state has no result; the event
      // must then also be a ScreenState, or the cast throws ClassCastException.
      if (holder != null && !(((LazyPurchaseState)holder.purchaseState).hasResult())) {
        RequestBundle b = (RequestBundle)holder.requestBundle;

        StyleCategoryLoader ip = new StyleCategoryLoader((ScreenState)event, b.loader, b.user, b.listener, b.callback);

        CoreUtils.bindValue((BreakerHost)holder.breakerHost, ip);
      }
    }
  }
}
