package app.launcher;

/**
 * A home tile's view type (a Kotlin value class): the int the tile factory maps to a holder. A kind
 * no holder handles is reported with it.
 */
public final class TileKindException {
    public static final Companion Companion = new Companion();

    public final int value;

    public TileKindException(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "ViewType(value=" + this.value + ")";
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
