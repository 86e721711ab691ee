package app.launcher;

public abstract class EventHandler {
    /**
     * Shared default handler.
     */
    public static final NoOpListener DEFAULT = new NoOpListener();

    public abstract void handle(Message message);

    public void onChanged(ChangeEvent event) {}
}
