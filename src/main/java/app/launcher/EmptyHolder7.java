/*
 * Declares a final class with no fields or methods, so it cannot be extended.
 */
package app.launcher;

public final class EmptyHolder7 {
}
