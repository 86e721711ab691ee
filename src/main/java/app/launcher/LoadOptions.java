package app.launcher;

/**
 * How a popup loads its entries: mode 2 takes every entry of the popup's item, mode 3 only those of
 * the listed app at {@code index} (-1 when the app is not listed).
 */
public final class LoadOptions {
    public final int mode;
    public final int index;

    public LoadOptions(int mode, int index) {
        this.mode = mode;
        this.index = index;
    }

    public LoadOptions(int mode) {
        this(mode, -1);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LoadOptions && ((LoadOptions) o).mode == mode && ((LoadOptions) o).index == index;
    }

    @Override
    public int hashCode() {
        return mode * 31 + index;
    }
}
