package app.launcher;

/**
 * What the root settings page hands to the advanced page (the SettingsScreen of mode 0), in the order of its constructor.
 */
public final class AdvancedScreenArgs {
    public final SettingsContext first;
    public final ReminderFlow second;
    public final IconPackLoader third;
    public final SurveyStepTwentyFive fourth;
    public final SurveyAnswerSetterTwo fifth;
    public final TermsAcceptanceManager sixth;
    public final ForecastCache seventh;

    public AdvancedScreenArgs(SettingsContext first, ReminderFlow second, IconPackLoader third, SurveyStepTwentyFive fourth, SurveyAnswerSetterTwo fifth, TermsAcceptanceManager sixth, ForecastCache seventh) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }
}
