/*
 * Abstract DateRangeUtil subclass that only forwards an int to its superclass constructor.
 */
package app.launcher;

public abstract class AbstractIntBase extends DateRangeUtil {

    public AbstractIntBase(int value) {
        super(value);
    }

}
