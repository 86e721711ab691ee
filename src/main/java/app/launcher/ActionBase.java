/*
 * Abstract base type with no fields, methods or behavior of its own.
 */
package app.launcher;

public abstract class ActionBase {
}
