package app.launcher;

/**
 * The companion of {@link AuthResult}.
 */
public final class AuthResultFactory {
}
