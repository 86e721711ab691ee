package app.launcher;

/**
 * The icon layout service the home screen's icon builders and view models are handed; it gives
 * the layout new icons are drawn with.
 */
public interface LayoutAction {
}
