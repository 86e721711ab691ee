/*
 * Layout params extending LinearLayoutParams with span, sticky, full-span, collapsed and expanded
 * fields. Each constructor only passes its arguments to the superclass, so the added fields start
 * at zero or false.
 */
package app.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ViewLayoutParams extends LinearLayoutParams {
    public boolean collapsed;
    public boolean expanded;
    public boolean fullSpan;
    public int columnSpan;
    public int rowSpan;
    public boolean sticky;

    public ViewLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ViewLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public ViewLayoutParams(int width, int height) {
        super(width, height);
    }
}
