package app.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

/**
 * The views of one settings row while the settings list shows it: the row itself, its icon and
 * the frame around it, title, summary, secondary text, the switch of a switch row and the frame
 * for a row's own widget.
 */
public class ButtonState extends RecyclerView.ViewHolder {
    public final View view;
    public final ImageView icon;
    public final View container;
    public final TextView title;
    public final TextView summaryView;
    public final TextView secondaryText;
    public final ViewGroup widgetContainer;
    public final CompoundButton switchView;

    public ButtonState(View itemView) {
        super(itemView);
        this.view = itemView;
        this.icon = itemView.findViewById(android.R.id.icon);
        this.container = itemView.findViewById(R.id.icon_frame);
        this.title = itemView.findViewById(android.R.id.title);
        this.summaryView = itemView.findViewById(android.R.id.summary);
        this.secondaryText = itemView.findViewById(R.id.secondary_text);
        this.widgetContainer = itemView.findViewById(android.R.id.widget_frame);
        this.switchView = itemView.findViewById(R.id.switch_widget);
    }

    /** Enables or disables the row and every view inside it, so a disabled row looks and acts disabled. */
    public static void applyEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                applyEnabled(group.getChildAt(i), enabled);
            }
        }
    }
}
