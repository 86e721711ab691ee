/*
 * Empty final class with no members beyond the default constructor.
 */
package app.launcher;

public final class Placeholder8 {
}
