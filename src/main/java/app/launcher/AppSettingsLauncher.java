/*
 * A long-click callback whose kind, fixed at construction, picks one of two actions. Kind 0 opens
 * the system details page for this app and logs an analytics event. Any other kind posts a
 * PostedAction, built from the host's general preferences, to that object's breaker host.
 */
package app.launcher;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Either opens the app's system settings page, or posts an action to the host
 */
public final class AppSettingsLauncher implements ClickCallback {

	/**
	 * 0 selects the settings page; every other value selects the posted action.
	 */
	public final int kind;
	public final SettingsScreen host;

	public AppSettingsLauncher(SettingsScreen host, int kind) {
		super();
		this.kind = kind;
		this.host = host;
	}

	@Override
	public final boolean onLongClick(ButtonState state) {
		switch (kind) {
			case 0:
				// Open the app's system settings page:

				View view = state.view;
				// The data URI is "package:" followed by the host context's package name, which
				// names the app whose details page opens.
				Intent startIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", host.context.getPackageName(), null));
				AndroidCompat.startActivityOrShowError(startIntent, host.context, view);
				AnalyticsLogger.logEventNamed(EventTracker.Companion, "pref_app_info");
				break;

			default:
				 // This cast requires generalPrefs to be a SurveyStepTwentyFive; any other type
				 // throws ClassCastException.
				 SurveyStepTwentyFive surveyStep = (SurveyStepTwentyFive)host.generalPrefs;
				BreakerHost breakerHost = surveyStep.breakerHost;
				PostedAction task = new PostedAction(surveyStep, 4);
				((AppCompatHost)breakerHost).post(task);
				break;
		}

		// Both branches end here, so the method always returns false.
		return false;
	}
	
}
