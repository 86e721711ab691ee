package app.launcher;

/**
 * Built only by the app's Koin definitions (ComponentFactory2 case 11), which also bind it as the
 * DeleteAccountAction: keeps the dependencies they resolve for it.
 */
public final class ScreenLayout implements DeleteAccountAction {
    public final ScreenNavigator screenNavigator;
    public final ScaleSpec scaleSpec;
    public final GridLayoutSpec gridLayoutSpec;

    public ScreenLayout(ScreenNavigator screenNavigator, ScaleSpec scaleSpec, GridLayoutSpec gridLayoutSpec) {
        this.screenNavigator = screenNavigator;
        this.scaleSpec = scaleSpec;
        this.gridLayoutSpec = gridLayoutSpec;
    }
}
