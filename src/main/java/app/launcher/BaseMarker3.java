package app.launcher;

public abstract class BaseMarker3 {
}
