/*
 * Stateless ConfigSource whose shared ConfigCompanion is created once, when the class is
 * initialized.
 */
package app.launcher;

public final class ConfigHolder2 implements ConfigSource {

	public ConfigHolder2() {
		super();
	}

	public static final ConfigCompanion Companion;

	static {
		Companion = new ConfigCompanion();
	}
}
