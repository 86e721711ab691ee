package app.launcher;

/**
 * The case numbers of a switch over the options of the long-press menu: each option's ordinal.
 */
public final class ActionTypeSwitchMap {
    public static final int[] MAPPING;

    static {
        OptionType[] values = OptionType.values();
        MAPPING = new int[values.length];
        for (OptionType value : values) {
            MAPPING[value.ordinal()] = value.ordinal();
        }
    }

    private ActionTypeSwitchMap() {
    }
}
