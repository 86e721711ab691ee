package app.launcher;

/**
 * The type under which the config holder is bound in the Koin module (its secondary type);
 * ConfigHolder2 keeps no state, so the type has no members.
 */
public interface ConfigSource {
}
