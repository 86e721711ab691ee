package app.launcher;

import kotlin.Unit;

/**
 * Starts items' details popups: it listens on the launcher's event channel and hands each details
 * request to its DetailsDialogListener, which builds the popup's loader from the request bundle
 * and shows it through the screen host, unless the first-start state (purchaseState) has a result.
 */
public final class ProRepository {
    public final BreakerHost breakerHost;
    public final RequestBundle requestBundle;
    public final LazyPurchaseState purchaseState;
    public final ResourceLoader events;
    public final DetailsDialogListener listener = new DetailsDialogListener();

    public ProRepository(BreakerHost breakerHost, RequestBundle requestBundle, LazyPurchaseState purchaseState, ResourceLoader events) {
        this.breakerHost = breakerHost;
        this.requestBundle = requestBundle;
        this.purchaseState = purchaseState;
        this.events = events;
        this.listener.detailsHolder = this;
        ((ResourceLoaderImpl) events).addListener(event -> {
            if (event instanceof DetailsEvent) {
                listener.onEvent((DetailsEvent) event);
            }
            return Unit.INSTANCE;
        });
    }
}
