package app.launcher;

/**
 * The class the saved-state registry creates again, by its no-argument constructor, when its
 * component is recreated.
 */
public final class RecreatedComponent {
    public RecreatedComponent() {
    }
}
