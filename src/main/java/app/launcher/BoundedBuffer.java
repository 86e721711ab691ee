package app.launcher;

public final class BoundedBuffer extends Duration {
    /**
     * Shared instance built with the value 15.
     */
    public static final BoundedBuffer DEFAULT = new BoundedBuffer(15);

    public BoundedBuffer(int i) {
        super(i);
    }
}
