package app.launcher;

import java.text.NumberFormat;

import kotlin.jvm.functions.Function1;

/**
 * A seek bar row's value text. Kind 4: the icon size, a percentage of the normal size ("100 %" in
 * the user's locale).
 */
public final class IndexFunction implements Function1<Object, CharSequence> {
    public final int kind;

    public IndexFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object value) {
        return NumberFormat.getPercentInstance().format(((Integer) value) / 100.0);
    }
}
