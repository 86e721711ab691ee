package app.launcher;

public enum ScaleType {
	FILL,
	FIT;

	ScaleType() {
	}
}
