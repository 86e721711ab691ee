package app.launcher;

/**
 * A collaborator the home scroll bindings hold (HomeScrollBindings.logger); no code calls into it.
 */
public interface ScrollLogger {
}
