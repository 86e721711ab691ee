/*
 * LinearLayout.LayoutParams subclass with no behaviour of its own. Each of its four constructors
 * passes its arguments to the matching superclass constructor: XML attributes, another params
 * object, explicit width and height, or margin params.
 */
package app.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class LinearLayoutParams extends LinearLayout.LayoutParams {
    public LinearLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }
    public LinearLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
    public LinearLayoutParams(int width, int height) {
        super(width, height);
    }
    public LinearLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
