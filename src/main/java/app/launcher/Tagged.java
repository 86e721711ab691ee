package app.launcher;

public interface Tagged {
}
