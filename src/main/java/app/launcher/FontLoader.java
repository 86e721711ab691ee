package app.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import java.io.File;

/**
 * Small helpers the shrinker gathered under one name: loading typefaces from font files and
 * resources, and a checked child look-up.
 */
public class FontLoader {
    /**
     * The typeface of a font file, or null where the file can't be read as a font (the platform
     * answers such a file with its default typeface).
     */
    public static Typeface loadTypeface(File file) {
        try {
            Typeface typeface = Typeface.createFromFile(file);
            return typeface == null || typeface.equals(Typeface.DEFAULT) ? null : typeface;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A value or the failure kotlin's Result keeps in its place (ResultKt.createFailure): the value,
     * or null for a failure.
     */
    public static Object unwrap(Object result) {
        return result instanceof kotlin.Result.Failure ? null : result;
    }

    /** The value a loaded collection stands for (see {@link #unwrap}): null where loading failed. */
    public static Object resolve(Object result) {
        return unwrap(result);
    }

    /** A bundled font; throws Resources.NotFoundException where the resource is missing. */
    public static Typeface load(Context context, int fontRes) {
        return TypefaceResources.load(context, fontRes);
    }

    /** The child at index; throws IndexOutOfBoundsException where there is none. */
    public static View getChildAt(ViewGroup group, int index) {
        View child = group.getChildAt(index);
        if (child == null) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + group.getChildCount());
        }
        return child;
    }

    /**
     * How far a view slides to leave past its edge: its size plus its margin on that edge. Here
     * the bottom edge; subclasses pick another edge.
     */
    public int getMarginSize(View view, ViewGroup.MarginLayoutParams marginLayoutParams) {
        return view.getMeasuredHeight() + marginLayoutParams.bottomMargin;
    }

    /** Starts sliding the view by marginSize towards its edge (down here). */
    public ViewPropertyAnimator animateTranslation(View view, int marginSize) {
        return view.animate().translationY(marginSize);
    }

    /** The edge the view slides out past: 0 right, 1 bottom, 2 left. */
    public int getDirection() {
        return 1;
    }
}
