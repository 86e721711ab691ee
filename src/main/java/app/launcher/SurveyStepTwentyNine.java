package app.launcher;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Where the app icon changer (CoroutineScopeHolder.survey) takes its icons from: the installed
 * apps' own icons through the package manager, the user profiles, and the action icons of its
 * dialog rows.
 */
public final class SurveyStepTwentyNine {
    public final Context context;
    public final PackageManager packageManager;
    public final Marker6 userProfiles;

    public SurveyStepTwentyNine(Context context, Marker6 userProfiles) {
        this.context = context;
        this.packageManager = context.getPackageManager();
        this.userProfiles = userProfiles;
    }

    /** The row icon of the given drawable resource, loaded when the row is shown. */
    public final DrawableLoader iconButton(int drawableRes) {
        return continuation -> context.getDrawable(drawableRes);
    }
}
