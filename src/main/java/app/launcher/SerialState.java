/*
 * Serializable base type exposing a readiness flag and a held value.
 */
package app.launcher;

import java.io.Serializable;

public abstract class SerialState implements Serializable {
    public abstract boolean isReady();
    public abstract Object getValue();
}
