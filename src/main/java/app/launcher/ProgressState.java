/*
 * Maps mode 0 to IN_PROGRESS text; every other mode, including negative ones, reports SUCCESS.
 */
package app.launcher;

public final class ProgressState extends DelayHelper {

	public ProgressState(int mode) {
		super();
		this.mode = mode;
	}

	@Override
	public final String toString() {
		switch (this.mode) {
			case 0: return "IN_PROGRESS";

			default: return "SUCCESS";
		}
	}

	public final int mode;
}
