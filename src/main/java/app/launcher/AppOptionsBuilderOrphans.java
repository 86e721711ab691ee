package app.launcher;

/**
 * Word for word from AppOptionsBuilder: onOptionSelected, which no caller calls (OptionEvent,
 * OptionRequest and BreakerStatusImpl stand nowhere yet), with the builder's fields it reads.
 */
public final class AppOptionsBuilderOrphans {
    public ColorSettings colorSettings;
    public BreakerStatus breakerStatus;
    public ActionParams actionParams;
    public ScreenNavigator screenNavigator;

    /**
     * When the setting is enabled, every selection, including option 11, is wrapped with the
     * action params and sent to the screen navigator.
     */
    public final void onOptionSelected(OptionEvent optionEvent) {
        // Option 11 is handed to the breaker while the setting is off
        if (optionEvent.optionId == 11
                && !colorSettings.getSettings().enabled) {
            ((BreakerStatusImpl) breakerStatus).trigger();
            return;
        }
        ActionParams params = actionParams;
        OptionRequest request = new OptionRequest(optionEvent, params.host, params.scope, params.handler, params.callback);
        screenNavigator.navigate(request);
    }
}
