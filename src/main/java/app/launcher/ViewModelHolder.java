package app.launcher;

/**
 * The home screen's view models, handed to the launch callbacks (PrivateSpaceSettings.viewModels)
 * once the home screen is shown. An item that opens a flow inside the launcher attaches its
 * target to the flow's view model.
 */
public final class ViewModelHolder {
    public final Object flowViewModel;

    public ViewModelHolder(Object flowViewModel) {
        this.flowViewModel = flowViewModel;
    }
}
