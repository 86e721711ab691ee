/*
 * Builds a table indexed by HorizontalClockAlignment ordinal, giving START 1 and CENTER 2 so a
 * switch can branch on those numbers; any other constant keeps 0.
 */
package app.launcher;

import dralalio.launcher.ataglance.clock.HorizontalClockAlignment;

public abstract class HorizontalClockAlignmentMap {
    // Maps each alignment's ordinal to its switch case index.
    public static final int[] $SwitchMap$dralalio$launcher$ataglance$clock$HorizontalClockAlignment;

    static {
        int[] ordinals = new int[HorizontalClockAlignment.values().length];
        // If a constant is missing at run time, NoSuchFieldError is caught and that entry simply
        // stays 0.
        try {
            ordinals[HorizontalClockAlignment.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HorizontalClockAlignment.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$dralalio$launcher$ataglance$clock$HorizontalClockAlignment = ordinals;
    }
}
