package app.launcher;

/**
 * The case each ProPlan (the user's Pro type, which the invite dialog calls its tier) takes in the
 * invite dialog's inviter reward switch (ActionDispatcher2Orphans opcode 3): 1 the lifetime wording,
 * 2 the active-subscription wording; 0 (the switch's default) is the "no pro" wording.
 */
public abstract class InviteTierSwitchMap {
    public static final int[] VALUES = new int[ProPlan.values().length];

    static {
        VALUES[ProPlan.PRO_LIFETIME.ordinal()] = 1;
        VALUES[ProPlan.PRO_SUBSCRIPTION.ordinal()] = 2;
    }
}
