package app.launcher;

/**
 * A collaborator the home scroll bindings hold (HomeScrollBindings.options); no code calls into it.
 */
public interface ScrollOptions {
}
