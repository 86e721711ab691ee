/*
 * Exposes the single ConstantsHolder.INSTANCE through a Companion field on this interface.
 */
package app.launcher;

public interface ActionConstants {
    public static final ConstantsHolder Companion = ConstantsHolder.INSTANCE;
}
