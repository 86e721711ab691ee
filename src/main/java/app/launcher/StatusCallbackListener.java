/*
 * Passes the result of status events with status 3, 4 or 5 to the delegate and reports them
 * handled; errors and any other status return false.
 */
package app.launcher;

public final class StatusCallbackListener implements StatusCallback {
    public final StatusDelegate delegate;

    public StatusCallbackListener(StatusDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean onError(Exception exception) {
        return false;
    }

    @Override
    public final boolean onStatusChanged(StatusEvent statusEvent) {
        switch (statusEvent.status) {
            case 3:
            case 4:
            case 5:
                this.delegate.handleResult(statusEvent.result);
                return true;
            default:
                return false;
        }
    }
}
