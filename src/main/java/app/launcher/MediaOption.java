package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * The menu row that makes an app the one the media controls open, as a switch that is on when the
 * app is the media app now.
 */
public final class MediaOption extends OptionItem {
    public final Function1 action;
    public final boolean checked;

    public MediaOption(long id, Function1 action, CharSequence title, CharSequence summary, boolean checked) {
        super(OptionType.MEDIA, id, 0, title, summary, 1);
        this.action = action;
        this.checked = checked;
    }
}
