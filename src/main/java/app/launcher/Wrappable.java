package app.launcher;

/**
 * An observer of live data that wraps a Kotlin function (see Keyed).
 */
public interface Wrappable extends androidx.lifecycle.Observer {
}
