package app.launcher;

import android.view.View;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The advanced settings' changelog row (TaskDispatcher's type 3): would build, sort and post the
 * changelog's entry list; its entries are not in these sources, so the click throws naming them.
 */
public final class ChangelogClick implements ClickCallback {
	public final Object target;

	public ChangelogClick(SettingsScreen target) {
		this.target = target;
	}

	@Override
	public boolean onLongClick(ButtonState clickEvent) {
			View view = clickEvent.view;
			SettingsScreen settingsScreen = (SettingsScreen) target;
			// The entries the list is built from (each change's title, message, video and blog post) are
			// not in these sources: no changelog data stands in the code or its resources.
			throw new UnsupportedOperationException("The changelog's entries are not in these sources");
	}
}
