package app.launcher;

/**
 * The invite experiment's state (whether the user is in the invite group), as the invite module
 * binds it: {@link InvitePromoController} answers under this type.
 */
public interface InvitePromotionSource {
}
