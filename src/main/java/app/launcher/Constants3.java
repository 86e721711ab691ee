/*
 * Holds a static flags constant that is set to zero when the class initializes.
 */
package app.launcher;

public abstract class Constants3 {

    public static final int flags;
    static {
        flags = 0;
        Constants3.class.getClassLoader();
    }
}
