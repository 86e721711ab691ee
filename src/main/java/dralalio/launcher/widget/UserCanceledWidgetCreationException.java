package dralalio.launcher.widget;

/**
 * The user stopped adding a widget (declined the bind permission, the configuration or the stack
 * dialog), or another addition was already running.
 */
public class UserCanceledWidgetCreationException extends WidgetCreationException {
    public UserCanceledWidgetCreationException() {
        super("Widget creation canceled by the user");
    }
}
