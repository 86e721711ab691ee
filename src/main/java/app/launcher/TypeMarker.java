/*
 * Declares an annotation type with no elements.
 */
package app.launcher;

public @interface TypeMarker {

}
