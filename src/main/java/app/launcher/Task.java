package app.launcher;

/**
 * Unit of work that can be executed, queued for a shortcut view, or asked whether it is ready.
 */
public interface Task {
    Object execute(Action3 action3, PSsiOfQ2Z0FkFZaysqwQiH0stdLwA continuation);

    void enqueue(ShortcutInfoHolder shortcutInfoHolder, ShortcutView shortcutView);

    boolean isReady();
}
