package app.launcher;

import dralalio.launcher.usage.survey.SurveyResponseType;

/**
 * One option a survey question offers: the response it stands for, its title, an optional
 * subtitle and an optional icon (0 for none).
 */
public final class NotificationContent {
    public final SurveyResponseType responseType;
    public final CharSequence title;
    public final CharSequence subtitle;
    public final int icon;

    public NotificationContent(SurveyResponseType responseType, CharSequence title, CharSequence subtitle, int icon) {
        this.responseType = responseType;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
    }

    /**
     * An option without a subtitle; bit 8 of defaults leaves the icon out too.
     */
    public NotificationContent(SurveyResponseType responseType, CharSequence title, int icon, int defaults) {
        this(responseType, title, null, (defaults & 8) != 0 ? 0 : icon);
    }
}
