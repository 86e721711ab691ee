package app.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity's layout inflater factory: views are made by the activity's AppCompat delegate,
 * as AppCompat's own factory would make them.
 */
public final class InflaterFactory implements LayoutInflater.Factory2 {
    public final AppCompatActivity activity;

    public InflaterFactory(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return this.activity.getDelegate().createView(parent, name, context, attrs);
    }

    @Override
    public final View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }
}
