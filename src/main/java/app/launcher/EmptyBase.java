/*
 * Declares an abstract class with no fields or methods of its own.
 */
package app.launcher;

public abstract class EmptyBase {
}
