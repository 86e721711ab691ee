package app.launcher;

import java.util.Objects;

/**
 * The action icon at the end of a dialog section item (a drawable resource), with the tint it is
 * drawn in or null for the theme's own. Dialog items compare it by value.
 */
public final class SectionIcon {
    public final int iconRes;
    public final Integer tint;

    public SectionIcon(int iconRes, Integer tint) {
        this.iconRes = iconRes;
        this.tint = tint;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SectionIcon)) {
            return false;
        }
        SectionIcon icon = (SectionIcon) other;
        return this.iconRes == icon.iconRes && Objects.equals(this.tint, icon.tint);
    }

    @Override
    public int hashCode() {
        return 31 * this.iconRes + Objects.hashCode(this.tint);
    }

    @Override
    public String toString() {
        return "SectionIcon(iconRes=" + this.iconRes + ", tint=" + this.tint + ")";
    }
}
