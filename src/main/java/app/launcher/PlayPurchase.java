package app.launcher;

/** A Google Play purchase as the support mail names it: its token and the details the mail lists. */
public final class PlayPurchase {
    public final String token;
    public final String details;

    public PlayPurchase(String token, String details) {
        this.token = token;
        this.details = details;
    }
}
