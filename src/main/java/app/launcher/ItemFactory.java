package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;

/**
 * The list-item factory the app's module keeps as a singleton; the empty-state singleton, the
 * application holder and the search screen get it (nothing is called on it in those files).
 */
public interface ItemFactory {
    /**
     * A search result row (the web section's notices), in Kotlin's default-argument form: its title
     * and second line are the given texts or else those of their string resources, its icon the
     * given drawable or else that of iconRes; tapped, it runs action. Bits of mask mark the
     * arguments left at their defaults (null, 0 or false as passed); the unused ones and id are not read.
     */
    static SearchResultItem create(Context context, int titleRes, CharSequence title, int unused3, int summaryRes, CharSequence summary, int unused6,
            int iconRes, Drawable icon, Object unused9, boolean unused10, ResultCategory category, long id, Function1<Object, ?> action, int mask) {
        return new SearchResultItem(title != null ? title : context.getText(titleRes),
                summary != null ? summary : summaryRes == 0 ? null : context.getText(summaryRes),
                icon != null ? icon : iconRes == 0 ? null : context.getDrawable(iconRes), category, action);
    }
}
