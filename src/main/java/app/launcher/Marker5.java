/*
 * Empty interface declaring no methods or constants.
 */
package app.launcher;

public interface Marker5 {

}
