package app.launcher;

/**
 * The settings root's pro row: a tap runs the click listener of the promo text the row shows.
 */
public final class ScrollHolder implements ClickCallback {
    public final PromoText promoText;

    public ScrollHolder(PromoText promoText) {
        this.promoText = promoText;
    }

    @Override
    public boolean onLongClick(ButtonState state) {
        this.promoText.clickListener.onClick(state.view);
        return false;
    }
}
