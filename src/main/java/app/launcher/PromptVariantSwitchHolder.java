/*
 * Builds lookup tables from enum ordinals to small case numbers for switch statements, and keeps
 * the prompt-variant table in the static field. Each slot is written in its own try block, so a
 * constant that is missing at run time leaves its slot at 0 instead of failing class setup.
 */
package app.launcher;

import dralalio.launcher.savesystem.OnboardingSetAsDefaultPromptVariant;

public abstract class PromptVariantSwitchHolder {
    /**
     * Indexed by OnboardingSetAsDefaultPromptVariant ordinal: BEFORE_AFTER_CONTINUE gives 1,
     * BEFORE_AFTER_SWITCH 2, SYSTEM_DIALOG_PREVIEW 3 and DEFAULT 4; any other ordinal reads 0,
     * which matches no case.
     */
    public static final int[] $SwitchMap$app$launcher$PromptState;

    static {
        // LauncherEvent ordinals 7 and 9 map to cases 1 and 2.
        int[] stateMap = new int[LauncherEvent.values().length];
        try {
            stateMap[7] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[9] = 2;
        } catch (NoSuchFieldError e) {}
        int[] variantMap = new int[OnboardingSetAsDefaultPromptVariant.values().length];
        try {
            variantMap[OnboardingSetAsDefaultPromptVariant.BEFORE_AFTER_CONTINUE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            variantMap[OnboardingSetAsDefaultPromptVariant.BEFORE_AFTER_SWITCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            variantMap[OnboardingSetAsDefaultPromptVariant.SYSTEM_DIALOG_PREVIEW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            variantMap[OnboardingSetAsDefaultPromptVariant.DEFAULT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$launcher$PromptState = variantMap;
        // RequestStatus ordinals 0, 2 and 1 map to cases 1, 2 and 3, in that order.
        int[] resultMap = new int[RequestStatus.values().length];
        try {
            resultMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            resultMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            resultMap[1] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
