package app.launcher;

/**
 * Small marker objects told apart by their kind: the owners the at-a-glance rows are made for
 * (DEFAULT for the styles list's loading row, ITEM for the clock cards). Other kinds are built by
 * their own callers.
 */
public final class GlanceConstants {
    public static final GlanceConstants DEFAULT = new GlanceConstants(1);
    public static final GlanceConstants ITEM = new GlanceConstants(2);

    public final int kind;

    public GlanceConstants(int kind) {
        this.kind = kind;
    }
}
