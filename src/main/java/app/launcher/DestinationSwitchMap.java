package app.launcher;

/**
 * The case each Destination takes in KustomVariableBridge's screen switch: 1 the home screen, 2
 * the all-apps list, 0 (the switch's default) any other screen.
 */
public abstract class DestinationSwitchMap {
    public static final int[] $SwitchMap$app$launcher$Destination = new int[Destination.values().length];

    static {
        $SwitchMap$app$launcher$Destination[Destination.HOME.ordinal()] = 1;
        $SwitchMap$app$launcher$Destination[Destination.ALL.ordinal()] = 2;
    }
}
