/*
 * Abstract class exposing one shared Constants2Companion as Companion.
 */
package app.launcher;

public abstract class Constants2 {
    public static final Constants2Companion Companion = new Constants2Companion();
}
