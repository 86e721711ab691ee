package app.launcher;

/**
 * A settings value that tells its listeners when it changes (the Pro status); it also hands out
 * the way to Pro a dialog shows: the label, its trial or promotion note, and the click that opens
 * the Pro screen from the given place.
 */
public interface BreakerStatus {
    PromoText updateState(ProOpenSource upcoming, boolean uninstall);
}
