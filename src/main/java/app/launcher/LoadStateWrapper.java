/*
 * Immutable single-field holder that carries one LoadState value.
 */
package app.launcher;

public final class LoadStateWrapper {
	public LoadStateWrapper(LoadState state) {
		this.state = state;
	}

	public final LoadState state;
}
