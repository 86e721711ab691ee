package app.launcher;

/**
 * An enum value that is written to a message as its number.
 */
public interface ProtoEnum {
    int getNumber();
}
