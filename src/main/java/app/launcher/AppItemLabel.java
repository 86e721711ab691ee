package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * The debug label of an app row, for example "Maps (3)": its label and its sort index. (Step 27 of
 * the lambdas the shrinker merged into MigrationStep; it stands apart so that the migrations build
 * without AppItem.)
 */
public final class AppItemLabel implements Function1 {
	@Override
	public final Object invoke(Object input) {
		AppItem appItem = (AppItem) input;

		// Debug-style label, for example "Maps (3)".
		return appItem.label + " (" + appItem.sortIndex + ")";
	}
}
