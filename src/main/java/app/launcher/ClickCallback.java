package app.launcher;

/**
 * What a settings row runs when it is tapped; true means the tap was consumed.
 */
public interface ClickCallback {
    boolean onLongClick(ButtonState state);
}
