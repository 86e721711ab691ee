package app.launcher;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;

import java.util.List;

/**
 * The icon-key building steps of the theme presets, handed on to MessageBuilder's.
 */
public final class TextBuilders {
    private TextBuilders() {
    }

    public static StringBuilder newBuilder(String text) {
        return MessageBuilder.newBuilder(text);
    }

    /** Appends the style's serialized name; true when there are no options to join after it. */
    public static boolean appendStyle(AnyconsStyle style, StringBuilder builder, List options) {
        return MessageBuilder.appendStyleAndCheckEmpty(style, builder, options);
    }

    public static void joinTo(List options, StringBuilder builder, String separator, String prefix, int count) {
        MessageBuilder.joinWithSeparator(options, builder, separator, prefix, count);
    }
}
