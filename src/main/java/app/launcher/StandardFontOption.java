/*
 * Font option for a built-in font, identified only by its integer fontType, which also serves as
 * its font id.
 */
package app.launcher;

public final class StandardFontOption extends FontOption implements BuiltInFontOption {

    public final int fontType;

    public StandardFontOption(int fontType) {
        this.fontType = fontType;
    }

    /** The font type is the built-in font's id. */
    @Override
    public final int getFontId() {
        return this.fontType;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        else if (!(other instanceof StandardFontOption)) {
            return false;
        }
        else {
            StandardFontOption that_StandardFontOption = (StandardFontOption) other;
            if (this.fontType != that_StandardFontOption.fontType) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {

        // Equal options share a fontType, so using it directly as the hash keeps equals and
        // hashCode consistent; fontType 3 hashes to 3.
        return this.fontType;
    }

    @Override
    public final String toString() {
        return AppUtils.joinWithNumber("StandardFontOption(fontType=", this.fontType, ")");
    }
}
