/*
 * Empty abstract type; it declares no fields or methods of its own.
 */
package app.launcher;

public abstract class ConstraintState {
}
