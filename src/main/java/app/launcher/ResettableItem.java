package app.launcher;

/** Something that can be put back to its first state (DialogActionDispatcher 28). */
public interface ResettableItem {
    void reset();
}
