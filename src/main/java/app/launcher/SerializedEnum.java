package app.launcher;

/**
 * An enum constant that also carries the short name it is stored and shown under
 * (for example "primary" for VerticalClockView.ColorPattern.Color.PRIMARY).
 */
public interface SerializedEnum {
    String getSerialized();
}
