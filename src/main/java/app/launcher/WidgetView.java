package app.launcher;

import android.view.View;

/**
 * A view a home widget slot shows: the widget itself, or a stand-in while it loads or after it
 * failed to restore.
 */
public interface WidgetView {
    View asView();

    void bindItem(ClassSourceRecord widgetItem, ErrorLogger errorLogger);

    /**
     * Applies the padding of the place the widget is shown in (home screen or popup).
     */
    void applyPadding();

    /**
     * Takes the size of the widget's root view.
     */
    void updateWidgetSize(View appWidgetHostView);
}
