package app.launcher;

/**
 * A source exposes a time, an active flag and a state that can be read and set.
 */
public interface Source {
    void setState(SourceState state);

    long getTime();

    boolean isActive();

    SourceState getState();
}
