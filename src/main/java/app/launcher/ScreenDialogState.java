package app.launcher;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The launcher's ContextMenuSource (Koin singleton, ModuleRegistry): the kinds of dialog now shown
 * over the screen, which TaskDispatcher keeps in step with the screen host's entry, and whether
 * the screen is free of them, published in dialogShown on every refresh.
 */
public final class ScreenDialogState extends ContextMenuSource {
    /** Whether any dialog is shown over the screen, as of the last refresh. */
    public final MutableStateFlow<Boolean> dialogShown = StateFlowKt.MutableStateFlow(false);

    @Override
    public void refresh() {
        dialogShown.setValue(!activeDialogs.isEmpty());
    }
}
