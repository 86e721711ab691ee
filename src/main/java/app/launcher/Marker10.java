/*
 * Declares an annotation type with no members, so it only tags code.
 */
package app.launcher;

public @interface Marker10 {
}
