package app.launcher;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Static helpers the shrinker merged under one name: the clip animator of an expanding preview,
 * settings-path labels and styled string formatting, platform checks and the launch flags of an
 * app item.
 */
public final class ExpansionAnimatorFactory {
    private ExpansionAnimatorFactory() {
    }

    /**
     * An animator that clips {@code view} to a rounded rectangle growing from {@code start} to
     * {@code end} (in the view's own coordinates) while the corner radius goes from
     * {@code startRadius} to {@code endRadius}.
     */
    public static Animator create(View view, Rect start, Rect end, float startRadius, float endRadius) {
        Rect current = new Rect(start);
        float[] radius = {startRadius};
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(current, radius[0]);
            }
        });
        view.setClipToOutline(true);
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(animation -> {
            float f = animation.getAnimatedFraction();
            current.set(lerp(start.left, end.left, f), lerp(start.top, end.top, f),
                    lerp(start.right, end.right, f), lerp(start.bottom, end.bottom, f));
            radius[0] = startRadius + (endRadius - startRadius) * f;
            view.invalidateOutline();
        });
        return animator;
    }

    private static int lerp(int from, int to, float fraction) {
        return Math.round(from + (to - from) * fraction);
    }

    /** The path to a setting, "Settings › Look › Themes", each step in bold. */
    public static CharSequence formatPrefPath(Context context, int... steps) {
        SpannableStringBuilder path = new SpannableStringBuilder();
        for (int index = 0; index < steps.length; index++) {
            if (index > 0) {
                path.append(" \u203a ");
            }
            int start = path.length();
            path.append(context.getText(steps[index]));
            path.setSpan(new StyleSpan(Typeface.BOLD), start, path.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return path;
    }

    public static CharSequence buildPathLabel(Context context, int... steps) {
        return formatPrefPath(context, steps);
    }

    public static CharSequence buildLabel(Context context, int... steps) {
        return formatPrefPath(context, steps);
    }

    public static CharSequence formatString(Context context, int... steps) {
        return formatPrefPath(context, steps);
    }

    /** The string {@code resId} with its %n$s placeholders replaced by {@code args}, keeping their spans. */
    public static Spanned formatSpanned(Context context, int resId, CharSequence... args) {
        // expandTemplate keeps the arguments' spans; it names its placeholders ^1 to ^9.
        String template = context.getString(resId).replaceAll("%(\\d)\\$s", "^$1");
        return new SpannableStringBuilder(TextUtils.expandTemplate(template, args));
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** PackageManager.isInstantApp exists from Android O on. */
    public static boolean hasInstantAppSupport() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** The intent flags an app item is launched with. */
    public static int createFlags() {
        return Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED;
    }
}
