/*
 * Plain mutable holder of widget texts, sizes, resources, colors and visibility. The boxed types
 * let null mean unset, and every field starts as null.
 */
package app.launcher;

public final class WidgetLabels {
    public CharSequence contentDescription;
    public CharSequence caption;
    public Integer spanCount;
    public Integer maxHeight;
    public Integer minHeight;
    public byte[] payload;
    public CharSequence text;
    public Integer iconResId;
    public CharSequence hint;
    public IconRef icon;
    public Integer maxLines;
    public Integer colorRes;
    public Integer heightHint;
    public CharSequence subtitle;
    public Integer widthHint;
    public Integer dimenRes;
    public CharSequence title;
    public CharSequence summary;
    public Integer textColor;
    public Integer sizeFlag;
    public CharSequence description;
    public Boolean isVisible;
}
