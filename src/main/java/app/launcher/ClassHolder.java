package app.launcher;

/**
 * Something declared by a Java class.
 */
public interface ClassHolder {
    Class getJavaClass();
}
