package app.launcher;

/**
 * Takes the entry a notification's reply action opens (an inline reply box); true when it took it.
 */
public interface EntryHandler {
    boolean handle(ActiveEntry entry, Object extra);
}
