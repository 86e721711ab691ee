package app.launcher;

/**
 * A small shrinker-merged helper object told apart by kind: kind 27 is the object a
 * ResourceRegistry holds as its pool (its lock), kind 29 the one MultiTask hands to a CheckScope.
 */
public final class ProtocolListUtils {
    public final int kind;

    public ProtocolListUtils(int kind) {
        this.kind = kind;
    }
}
