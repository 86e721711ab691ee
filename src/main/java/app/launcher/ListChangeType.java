package app.launcher;

public enum ListChangeType {
	NO_OP,
	ADD,
	REMOVE;

	ListChangeType() {
	}
}
