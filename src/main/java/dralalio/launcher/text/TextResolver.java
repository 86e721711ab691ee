package dralalio.launcher.text;

/**
 * The font chooser under the name ElementPredicate's text settings used; TextPresenter, the one
 * the app's Koin definitions build, implements it.
 */
public interface TextResolver {
}
