package app.launcher;

/** What a Resolver is asked to resolve; no caller reads a member of it. */
public interface ResolveRequest {
}
