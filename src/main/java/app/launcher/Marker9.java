/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package app.launcher;

public interface Marker9 {

}
