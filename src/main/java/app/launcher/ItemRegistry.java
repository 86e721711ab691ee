package app.launcher;

/**
 * The home list's item repository, handed around as the launcher's event bus.
 */
public class ItemRegistry implements EventBus {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
