package app.launcher;

/**
 * Told by {@link InvitePromoController} when the invite promotion turns on for the user.
 */
public interface InvitePromotionListener {
    void onInvitePromotionChanged();
}
