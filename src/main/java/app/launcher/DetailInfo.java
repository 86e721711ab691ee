package app.launcher;

import dralalio.launcher.usage.survey.SurveyResponseType;

/**
 * What is sent for one chosen survey option: its response and the text the user typed (only for
 * OTHER, else null).
 */
public final class DetailInfo {
    public final SurveyResponseType responseType;
    public final String text;

    public DetailInfo(SurveyResponseType responseType, String text) {
        this.responseType = responseType;
        this.text = text;
    }
}
