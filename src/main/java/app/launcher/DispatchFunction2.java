/*
 * Four-argument callback whose behavior is chosen by the kind passed to its constructor, with
 * every branch returning Unit. Most branches set a view's padding from window insets, keeping left
 * and right padding and replacing only the top or the bottom. One branch checks color text typed
 * into a text input and shows or clears an error, and one does nothing.
 */
package app.launcher;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.core.view.WindowInsetsCompat;

import dralalio.launcher.ataglance.AtAGlanceStylesActivity;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

import com.google.android.material.textfield.TextInputLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

public final class DispatchFunction2 implements Function4 {
    /**
     * Selects the branch in invoke: 1 checks colors, 2 does nothing, 3 and 4 read an Insets value,
     * and 0 or any value outside 1 to 4 sets the top padding from a WindowInsetsCompat lookup.
     */
    public final int kind;

    public DispatchFunction2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        int windowInsets;
        int topInsets;
        int bottomInsets;
        int paddingLeft;
        int paddingTop;
        int paddingRight;
        String errorElseNull2;
        String str;
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                View view = (View) p0;
                WindowInsetsCompat window = (WindowInsetsCompat) p1;
                Rect rect = (Rect) p2;
                Rect extra = (Rect) p3;
                AtAGlanceStylesCompanion atAGlanceStylesCompanion = AtAGlanceStylesActivity.Companion;
                // The new top padding is the top of the insets for type mask 7, and the current
                // bottom padding is passed unchanged as the fourth setPadding argument, so only
                // the top moves.
                topInsets = window.getInsets(7).top;
                paddingLeft = view.getPaddingLeft();
                paddingRight = view.getPaddingRight();
                paddingTop = view.getPaddingBottom();
                view.setPadding(paddingLeft, topInsets, paddingRight, paddingTop);
                return unit;
            case 1:
                ItemHolder2 itemType = (ItemHolder2) p0;
                CharSequence charSequence = (CharSequence) p1;
                TextInputLayout inputLayout = (TextInputLayout) p2;
                EditText editText = (EditText) p3;
                try {
                    errorElseNull2 = charSequence.toString();
                    // Blank text counts as no color, so it clears the error instead of failing to
                    // parse.
                    str = StringsKt.isBlank(errorElseNull2) ? null : errorElseNull2;
                    // Reset to null so that a successful parse, or blank input, clears any earlier
                    // error in the setError call after the try block.
                    errorElseNull2 = null;
                    if (str != null) {
                        // parseColor throws IllegalArgumentException for text it cannot parse, and
                        // its result is discarded because only validity matters here.
                        Color.parseColor(str);
                    }
                } catch (IllegalArgumentException e) {
                    errorElseNull2 = "Invalid color format";
                    inputLayout.setError(errorElseNull2);
                    return unit;
                }
                inputLayout.setError(errorElseNull2);
                return unit;
            case 2:
                ActionItem2 actionItem2 = (ActionItem2) p0;
                View view2 = (View) p1;
                ListItem3 listItem3 = (ListItem3) p2;
                Bundle bundle = (Bundle) p3;
                AssistActionItemCompanion assistActionItemCompanion = AssistActionItem.Companion;
                return unit;
            case 3:
                View view3 = (View) p0;
                Insets windowInsetsCompat = (Insets) p1;
                Rect padding3 = (Rect) p2;
                Rect rect2 = (Rect) p3;
                // Unlike kind 0, the top comes straight from an already resolved Insets value
                // rather than from a WindowInsetsCompat lookup.
                topInsets = windowInsetsCompat.top;
                paddingLeft = view3.getPaddingLeft();
                paddingRight = view3.getPaddingRight();
                paddingTop = view3.getPaddingBottom();
                view3.setPadding(paddingLeft, topInsets, paddingRight, paddingTop);
                return unit;
            case 4:
                View view4 = (View) p0;
                Insets window2 = (Insets) p1;
                Rect padding4 = (Rect) p2;
                Rect rect3 = (Rect) p3;
                // Bottom padding is the inset plus the bottom of the Rect in the third argument,
                // not the view's current padding, so a 48 px inset over a 16 px Rect bottom gives
                // 64 each time.
                bottomInsets = window2.bottom + padding4.bottom;
                paddingLeft = view4.getPaddingLeft();
                paddingRight = view4.getPaddingRight();
                topInsets = view4.getPaddingTop();
                paddingTop = bottomInsets;
                view4.setPadding(paddingLeft, topInsets, paddingRight, paddingTop);
                return unit;
            default:
                View view5 = (View) p0;
                WindowInsetsCompat ins = (WindowInsetsCompat) p1;
                Rect initialPadding = (Rect) p2;
                Rect rect4 = (Rect) p3;
                int defaultIndex = WallpaperCollectionActivity.DEFAULT_INDEX;
                // Same top-inset logic as kind 0.
                windowInsets = ins.getInsets(7).top;
                paddingLeft = view5.getPaddingLeft();
                paddingRight = view5.getPaddingRight();
                paddingTop = view5.getPaddingBottom();
                view5.setPadding(paddingLeft, windowInsets, paddingRight, paddingTop);
                return unit;
        }
    }
}
