package app.launcher;

/**
 * Extra data some requests carry beside their payload.
 */
public final class RequestExtra {
}
