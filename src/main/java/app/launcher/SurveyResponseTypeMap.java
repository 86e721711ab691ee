/*
 * Table from SurveyResponseType ordinals to case numbers, used to switch on the enum by index.
 * OTHER maps to 1 and every other constant stays 0.
 */
package app.launcher;

import dralalio.launcher.usage.survey.SurveyResponseType;

public abstract class SurveyResponseTypeMap {

  public static final int[] $SwitchMap$dralalio$launcher$usage$survey$SurveyResponseType;

  static {
    int[] map = new int[SurveyResponseType.values().length];
    try {
      map[SurveyResponseType.OTHER.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$dralalio$launcher$usage$survey$SurveyResponseType = map;
  }
}
