package app.launcher;

/**
 * The state that holds nothing: one shared instance marks an empty slot (ObjectHolder), and the
 * app's Koin module keeps a singleton of it (ComponentFactory case 0).
 */
public final class EmptyState {
    public static final EmptyState INSTANCE = new EmptyState();

    public EmptyState() {
    }
}
