package app.launcher;

public final class EmptyMarker {
}
