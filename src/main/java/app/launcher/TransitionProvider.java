package app.launcher;

/** Only held: what hands a screen its transitions ({@link TransitionController}). */
public interface TransitionProvider {
}
