/*
 * Abstract base for view templates: subclasses inflate from attributes, bind values, collect ids
 * and create copies, while copyFrom moves the shared fields between instances.
 */
package app.launcher;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.HashSet;

public abstract class ViewTemplate {
    public String styleName;
    public HashMap extras;
    /**
     * Both indices start at -1 until set.
     */
    public int typeIndex = -1;
    public int styleIndex = -1;

    public ViewTemplate() {
        this.styleName = null;
    }

    public abstract void bindValues(HashMap map);

    public void addStyles(HashMap map) {
    }

    public abstract void collectIds(HashSet hashSet);

    public abstract ViewTemplate createCopy();

    public abstract void inflate(Context context, AttributeSet attributeSet);

    public ViewTemplate copyFrom(ViewTemplate viewTemplate) {
        typeIndex = viewTemplate.typeIndex;
        styleIndex = viewTemplate.styleIndex;
        styleName = viewTemplate.styleName;
        // The extras map is shared, not duplicated; this is returned so calls can chain, as in
        // createCopy().copyFrom(t).
        extras = viewTemplate.extras;
        return this;
    }

}
