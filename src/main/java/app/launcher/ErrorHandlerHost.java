package app.launcher;

/**
 * The app's error handler as the screens and presenters get it: reports an error that the user
 * should hear of, under an optional title.
 */
public interface ErrorHandlerHost {
    void report(String title, Throwable error);
}
