package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The media player switch of the home-widget settings dialog: with notification access (read once
 * when the dialog was built) the choice is stored; without it, access is asked for first and the
 * dialog closes for the system screen, storing nothing.
 */
public final class MediaPlayerToggle implements Function3<Object, Object, Object, Object> {
    public final boolean mediaAvailable;
    public final SurveyStepTwentyOne settings;
    public final DialogBuilder dialog;

    public MediaPlayerToggle(boolean mediaAvailable, SurveyStepTwentyOne settings, DialogBuilder dialog) {
        this.mediaAvailable = mediaAvailable;
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object dialog, Object view, Object checked) {
        if (this.mediaAvailable) {
            PreferenceUtils.putBoolean(this.settings.preferences, "dralalio.launcher.key.SHOW_MEDIA_PLAYER", (Boolean) checked);
        } else {
            this.settings.shortcutPresenter.start();
            this.dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
