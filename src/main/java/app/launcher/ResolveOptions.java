package app.launcher;

/** The options a Resolver resolves with; no caller reads a member of it. */
public interface ResolveOptions {
}
