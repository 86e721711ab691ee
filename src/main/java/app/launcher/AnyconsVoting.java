package app.launcher;

public final class AnyconsVoting extends MathUtils {
    public static final AnyconsVoting INSTANCE = new AnyconsVoting();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnyconsVoting)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2050178999;
    }

    @Override
    public final String toString() {
        return "AnyconsVoting";
    }
}
