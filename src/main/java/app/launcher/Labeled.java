/*
 * Gives an object a text label.
 */
package app.launcher;

public interface Labeled {
    String getLabel();
}
