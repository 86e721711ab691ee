package app.launcher;

import android.view.View;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The advanced settings' changelog row (TaskDispatcher's type 3): builds, sorts and posts the
 * settings entry list. It only queues work and always returns false.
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
			List list = CollectionsKt.sortedWith(EntryListBuilder.buildEntries(((SettingsHolder) settingsScreen.holder).getState().value, (ForecastCache) settingsScreen.advancedScreen, settingsScreen.primarySource, settingsScreen.secondarySource), new SortKeyFunction(1));
			((AppCompatHost) settingsScreen.settingsContext.breakerHost).execute(new EntryListTask(list, settingsScreen, view, 0));

		return false;
	}
}
