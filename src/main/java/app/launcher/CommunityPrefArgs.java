package app.launcher;

/**
 * What the root settings page hands to the community page (CommunityPrefScreen), in the order of its constructor.
 */
public final class CommunityPrefArgs {
    public final SettingsContext first;
    public final PrefScreenFactory second;
    public final ReminderFlow third;
    public final ScreenNavigator fourth;
    public final InviteActions fifth;
    public final SupportMailer sixth;

    public CommunityPrefArgs(SettingsContext first, PrefScreenFactory second, ReminderFlow third, ScreenNavigator fourth, InviteActions fifth, SupportMailer sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }
}
