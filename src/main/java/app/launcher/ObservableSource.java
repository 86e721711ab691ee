package app.launcher;

/** A source listeners can subscribe to; it declares no members. */
public interface ObservableSource {
}
