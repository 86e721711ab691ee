/*
 * Final class that declares no fields or methods.
 */
package app.launcher;

public final class NoOp {
}
