package app.launcher;

import androidx.media3.common.Format;

/**
 * One entry of a media stream's metadata: it may wrap another metadata message (its bytes and
 * their format, both null when it wraps none) and may fill in display fields of the item.
 */
public interface ControlMessage {
    /** The bytes of the wrapped metadata message, or null. */
    byte[] getPayload();

    /** The format of the wrapped metadata message, or null. */
    Format getCell();

    /** Sets the display fields this entry carries on the given labels. */
    void process(WidgetLabels labels);
}
