/*
 * Bundles the objects the features settings page (FeaturesPrefScreen) is built from into one
 * holder, so they travel as a single argument. The constructor copies each parameter into the
 * final field with the same ordinal name and holds no other state. Nothing is checked or copied,
 * so a null passed in stays null in its field.
 */
package app.launcher;

/**
 * What the root settings page hands to the features page (FeaturesPrefScreen), in the order of its constructor.
 */
public final class FeaturesPrefArgs {
    public final SettingsContext first;
    public final LowMemoryCheck second;
    public final DeviceStateProvider third;
    public final ShortcutPresenter fourth;
    public final ScreenNavigator fifth;
    public final SwipeSettings sixth;
    public final ActivityHost seventh;
    public final HomeScrollPresenter eighth;
    public final EventDaoProvider ninth;
    public final GroupProvider tenth;
    public final StoreProvider eleventh;
    /**
     * The pop-ups feature, which fills the dialogs that offer Pro for pop-ups.
     */
    public final FirstValue twelfth;
    public final SurveyStepTwentyTwo thirteenth;
    public final SurveyAnswerSetterFive fourteenth;
    public final WidgetCreator fifteenth;
    public final AppNavigator sixteenth;
    public final ContentFactory seventeenth;
    /**
     * A coroutine scope passed through unchanged; this holder never starts or cancels it.
     */
    public final kotlinx.coroutines.CoroutineScope eighteenth;
    public final NetworkState nineteenth;
    public final BreakerStateListener twentieth;

    /**
     * Arguments must come in the same order as the fields above, since each is stored in the field
     * of the same position.
     */
    public FeaturesPrefArgs(SettingsContext first, LowMemoryCheck second, DeviceStateProvider third, ShortcutPresenter fourth, ScreenNavigator fifth, SwipeSettings sixth, ActivityHost seventh, HomeScrollPresenter eighth, EventDaoProvider ninth, GroupProvider tenth, StoreProvider eleventh, FirstValue twelfth, SurveyStepTwentyTwo thirteenth, SurveyAnswerSetterFive fourteenth, WidgetCreator fifteenth, AppNavigator sixteenth, ContentFactory seventeenth, kotlinx.coroutines.CoroutineScope eighteenth, NetworkState nineteenth, BreakerStateListener twentieth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
        this.twelfth = twelfth;
        this.thirteenth = thirteenth;
        this.fourteenth = fourteenth;
        this.fifteenth = fifteenth;
        this.sixteenth = sixteenth;
        this.seventeenth = seventeenth;
        this.eighteenth = eighteenth;
        this.nineteenth = nineteenth;
        this.twentieth = twentieth;
    }
}
