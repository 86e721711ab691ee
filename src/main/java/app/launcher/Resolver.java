package app.launcher;

/**
 * Turns a request into a result, using the given options.
 */
public interface Resolver {
   ResolveResult resolve(ResolveRequest request, ResolveOptions options);
}
