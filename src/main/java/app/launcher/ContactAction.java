package app.launcher;

/**
 * The icon-shape settings as the icon builders ask for them (bound in the app's Koin
 * definitions to PrefsWrapper); the shape builders read the path data through it.
 */
public interface ContactAction {
    Companion Companion = new Companion();

    final class Companion {
        private Companion() {
        }
    }
}
