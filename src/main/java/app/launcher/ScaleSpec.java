package app.launcher;

/**
 * The measures of the home screen's layout (window size, system bar insets and what follows from
 * them) that views and screens are laid out by; ScaleSpecImpl holds them.
 */
public interface ScaleSpec {
    Companion Companion = new Companion();

    final class Companion {
        private Companion() {
        }
    }
}
