package app.launcher;

/**
 * Names the lock it logs for; kind tells which logger it is.
 */
public final class LockLogger {
    public final String name;
    public final int kind;

    public LockLogger(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "LockLogger(" + this.name + ")";
    }
}
