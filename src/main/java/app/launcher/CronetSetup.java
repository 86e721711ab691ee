package app.launcher;

/**
 * The Cronet provider once it is installed for this process; both reads and the install go
 * through {@link #lock}.
 */
public final class CronetSetup {
    public static final Object lock = new Object();
    public static Object provider;

    private CronetSetup() {
    }
}
