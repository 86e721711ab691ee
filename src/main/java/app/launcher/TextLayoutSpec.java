/*
 * PurchaseSheet subclass that only forwards its nine text-layout arguments to the parent
 * constructor and exposes a shared Companion.
 */
package app.launcher;

public final class TextLayoutSpec extends PurchaseSheet {

    public TextLayoutSpec(LayoutPaint paint, TextDirection textDir, int start, int end, CharSequence text, LayoutOption alignment, LayoutOption ellipsize, boolean includepad, int ellipsizedWidth) {
        super(paint, textDir, start, end, text, alignment, ellipsize, includepad, ellipsizedWidth);
    }

    public static final TextLayoutSpecCompanion Companion = new TextLayoutSpecCompanion();
}
