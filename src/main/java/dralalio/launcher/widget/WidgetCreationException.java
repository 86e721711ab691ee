package dralalio.launcher.widget;

/**
 * Adding a widget failed: no widget host, the bind was refused, or its stack is full.
 */
public class WidgetCreationException extends RuntimeException {
    public WidgetCreationException(String message) {
        super(message);
    }

    public WidgetCreationException(String message, Throwable cause) {
        super(message, cause);
    }
}
