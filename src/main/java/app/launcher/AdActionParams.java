package app.launcher;

/**
 * Parameters of an ad-style action shown with a component.
 */
public final class AdActionParams {
}
