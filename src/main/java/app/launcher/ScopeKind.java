package app.launcher;

/**
 * The object encoders a type registry knows; DEFAULT encodes an object by its fields.
 */
public enum ScopeKind {
    DEFAULT
}
