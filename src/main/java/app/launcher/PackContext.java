package app.launcher;

/**
 * What the anycons customise dialogs share (SwitchLambda's dots page, AnyconsSettingsStep's
 * material, chroma and outline pages): the theme the previews are drawn in, the licence that
 * decides whether a page gets its Continue button, the layout of the preview block at the top of
 * a page, and what cancelling a page without that button runs.
 */
public final class PackContext {
    /** The theme manager: the previews' light/dark state and primary colour. */
    public final Navigator navigator;
    public final SettingsHolder settings;
    public final int layout;
    public final Object fallbackAction;

    public PackContext(Navigator navigator, SettingsHolder settings, int layout, Object fallbackAction) {
        this.navigator = navigator;
        this.settings = settings;
        this.layout = layout;
        this.fallbackAction = fallbackAction;
    }
}
