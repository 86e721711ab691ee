/*
 * Lists two horizontal alignments for the clock, each holding a fixed string returned by
 * getSerialized; START stores "left" rather than its own name.
 */
package dralalio.launcher.ataglance.clock;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import app.launcher.SerializedEnum;

public enum HorizontalClockAlignment implements SerializedEnum {
    CENTER("center"),

    START("left");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    private final String serialized;

    HorizontalClockAlignment(String serialized) {
        this.serialized = serialized;
    }

    @Override
    public String getSerialized() {
        return this.serialized;
    }
}
