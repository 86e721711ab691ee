package app.launcher;

import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import dralalio.launcher.R;
import dralalio.launcher.ataglance.AtAGlanceStylesActivity;

/**
 * Fits the at-a-glance styles screen drawn behind the system bars: the header keeps clear of side
 * bars and the list ends above the navigation bar (the header's top is set by the rubber band).
 */
public final class StylesInsetsListener implements OnApplyWindowInsetsListener {
    public final TextView header;
    public final AtAGlanceStylesActivity activity;

    public StylesInsetsListener(TextView header, AtAGlanceStylesActivity activity) {
        this.header = header;
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // The layout's own paddings are added to the insets, so applying insets again never stacks.
        int padding = ErrorLogger.getDimensionPixelSize(this.activity, R.dimen.material24);
        this.header.setPadding(padding + bars.left, this.header.getPaddingTop(), padding + bars.right, this.header.getPaddingBottom());
        View list = this.activity.recyclerView;
        list.setPadding(list.getPaddingLeft(), list.getPaddingTop(), list.getPaddingRight(), padding + bars.bottom);
        return insets;
    }
}
