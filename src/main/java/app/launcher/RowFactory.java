package app.launcher;

import android.widget.TextView;

import dralalio.launcher.R;

/**
 * Makes the name rows of the credits screen: one text-only row per name, with the extra text its
 * entry carries (the part after ';', an emoji) after the name; a tap plays the screen's haptic
 * pattern.
 */
public class RowFactory extends CreditRowFactory {
    /**
     * Kotlin's default-argument form: bit 8 of mask leaves out emoji, bit 16 leaves out extra.
     * Row numbers and colours are not drawn by the row.
     */
    public static ListItem3 create$default(RowFactory factory, String text, ThemeColors colors, int index, String emoji, String extra, HapticEffect haptic, int mask) {
        StringBuilder label = new StringBuilder(text);
        if ((mask & 8) == 0 && emoji != null) {
            label.append(' ').append(emoji);
        }
        if ((mask & 16) == 0 && extra != null) {
            label.append(' ').append(extra);
        }
        return new NameRow(label.toString(), haptic);
    }

    /** One name on the text-only tile. */
    public static final class NameRow extends ListItem3 {
        public final CharSequence text;
        public final HapticEffect haptic;

        public NameRow(CharSequence text, HapticEffect haptic) {
            super(51);
            this.text = text;
            this.haptic = haptic;
        }

        @Override
        public void bindContent(IconSource iconSource) {
            ((TextView) iconSource.itemView.findViewById(R.id.header_text_view)).setText(this.text);
            iconSource.itemView.setOnClickListener(view -> {
                if (this.haptic != null) {
                    this.haptic.perform(view);
                }
            });
        }
    }
}
