/*
 * Abstract BaseComponent subclass whose only addition is the public constant DEFAULT_VALUE, set to
 * zero.
 */
package app.launcher;

public abstract class ConstantsBase extends BaseComponent {
    public static final int DEFAULT_VALUE = 0;
}
