package app.launcher;

public final class ThemeTextStyle {
    public final int alignment;
    public final String fontFamily;
    public final float lineSpacing;
    public final int shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final int style;
    public final float textSize;
    public final int weight;

    public ThemeTextStyle(String fontFamily, float textSize, float lineSpacing, int weight, int style, float shadowRadius, float shadowDx, int shadowColor, float shadowDy, int alignment) {
        this.fontFamily = fontFamily;
        this.textSize = textSize;
        this.lineSpacing = lineSpacing;
        this.weight = weight;
        this.style = style;
        this.shadowRadius = shadowRadius;
        this.shadowDx = shadowDx;
        this.shadowColor = shadowColor;
        this.shadowDy = shadowDy;
        this.alignment = alignment;
    }
}
