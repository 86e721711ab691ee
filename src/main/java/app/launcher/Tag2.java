/*
 * Empty marker interface with no methods.
 */
package app.launcher;

public interface Tag2 {
}
