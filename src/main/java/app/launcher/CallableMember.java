package app.launcher;

/**
 * A named member that can be called or read.
 */
public interface CallableMember {
    String getName();
}
