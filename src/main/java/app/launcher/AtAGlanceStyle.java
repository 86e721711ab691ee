package app.launcher;

import dralalio.launcher.ataglance.AtAGlanceInfo;

/**
 * One at-a-glance style as stored: its id, what it is (AtAGlanceInfo), and whether it draws a clock.
 */
public interface AtAGlanceStyle {
    String getUuid();

    AtAGlanceInfo getInfo();

    boolean isClockStyle();
}
