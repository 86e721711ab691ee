/*
 * Builds three shared field ranges at class load, all using one formatter instance: hours from 0
 * to 18, and minutes and seconds each from 0 to 59.
 */
package app.launcher;

public abstract class TimeFieldRanges {
    public static final FieldRange HOURS;
    public static final FieldRange MINUTES;
    public static final FieldRange SECONDS;

    static {
        FieldRangeFormatter formatPresentation = new FieldRangeFormatter();
        HOURS = new FieldRange(new FieldKind(HourField.INSTANCE), 0, 18, formatPresentation, 8);
        MINUTES = new FieldRange(new FieldKind(MinuteField.INSTANCE), 0, 59, formatPresentation, 8);
        SECONDS = new FieldRange(new FieldKind(SecondField.INSTANCE), 0, 59, formatPresentation, 8);
    }
}
