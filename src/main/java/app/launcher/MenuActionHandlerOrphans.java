package app.launcher;

/*
 * First-commit lines of MenuActionHandler's switch, word for word, that cannot stand in it yet (not compiled).
 * Case 1 (the agenda's show-appointments row: asks for the calendar permission, then reloads)
 * launches OnboardingCoroutineOrphans case 13, which reads the host as CalendarWidget
 * (permissions, eventsLoader); MenuActionHandler's case 1 launches CalendarAccessRequest instead.
 */
class MenuActionHandlerOrphans {
    void invoke() {
        switch (action) {
            case 1:
                menuHost = host;
                // Launches a coroutine in the host's scope and leaves the menu open.
                LaunchDefaults.launch$default(menuHost.scope, null, null, new OnboardingCoroutineOrphans(menuHost, null, 13), 3, null);
                break;
        }
    }
}
