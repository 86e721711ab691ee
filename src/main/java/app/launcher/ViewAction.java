/*
 * Two-argument callback that fills a sheet's image row. It loads a drawable from a function that
 * takes a context, and it resolves two dimension resources into top and bottom padding. It can
 * also wire a click that calls back with the same two arguments. Any thrown exception, checked or
 * not, escapes unwrapped.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.ui.RoundedImageView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A sheet's padded image (case 1): the drawable, the top and bottom padding and an optional click;
 * the other cases stand in ViewActionOrphans.
 */
public final class ViewAction implements Function2 {
    public final int caseIndex;
    public final Object owner;
    public final Object target;
    public final Object extra;
    public final Object extra2;

    @Override
    public final Object invoke(Object preferenceScreen, Object view) {
        try {
            switch (this.caseIndex) {
                // The default label shares the case 1 body, so every index runs this same setup.
                default:
                case 1: {
                    DialogBuilder preferenceScreen2 = (DialogBuilder) preferenceScreen;
                    View view2 = (View) view;
                    final Function1 function = (Function1) this.owner;
                    final Integer topSpec = (Integer) this.target;
                    final Integer bottomSpec = (Integer) this.extra2;
                    final Function2 onClick = (Function2) this.extra;
                    final Drawable drawable = (Drawable) function.invoke(view2.getContext());
                    ((RoundedImageView) view2.findViewById(R.id.image)).setImageDrawable(drawable);
                    final Context context = view2.getContext();
                    // Both specs must be non-null because intValue is called on them. Each is
                    // passed as a dimension id and converted to pixels for the view's context.
                    final int topValue = topSpec.intValue();
                    final Integer resolvedTop = ErrorLogger.getDimensionPixelSize(context, topValue);
                    final Context context2 = view2.getContext();
                    final int bottomValue = bottomSpec.intValue();
                    final Integer resolvedBottom = ErrorLogger.getDimensionPixelSize(context2, bottomValue);
                    final int paddingStart = view2.getPaddingStart();
                    final int paddingTop = resolvedTop;
                    final int paddingBottom = resolvedBottom;
                    // Start and end padding stay as they were; only top and bottom are replaced.
                    view2.setPaddingRelative(paddingStart, paddingTop, view2.getPaddingEnd(), paddingBottom);
                    // With no handler, the view gets no listener here.
                    if (onClick != null) {
                        view2.setOnClickListener(v -> onClick.invoke(preferenceScreen2, view2));
                    }
                    return kotlin.Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally. The throw keyword only lets this statement end
            // the method for the compiler.
            throw sneakyThrow(throwable);
        }
    }

    public ViewAction(Object owner, Object target, Object extra2, Object extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.target = target;
        // Argument order is not field order. The third argument lands in extra2, which gives the
        // bottom padding, and the fourth lands in extra, which gives the click handler.
        this.extra2 = extra2;
        this.extra = extra;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it cannot fail. The original throwable
        // propagates as it is.
        throw (T) thrown;
    }
}
