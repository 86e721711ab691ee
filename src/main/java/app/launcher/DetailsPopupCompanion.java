package app.launcher;

/**
 * The companion of DetailsPopup.
 */
public final class DetailsPopupCompanion {
}
