/*
 * Immutable holder of a single click task. equals and hashCode depend only on onClick, so two
 * configurations whose tasks are equal compare equal and hash alike; toString and the hash add
 * fixed constants.
 */
package app.launcher;

public final class ButtonConfiguration {
    public final WorkTask onClick;

    public ButtonConfiguration(WorkTask onClick) {
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ButtonConfiguration)) {
            return false;
        }
        ButtonConfiguration that = (ButtonConfiguration) other;
        // A null onClick makes this line, and hashCode, throw NullPointerException, because
        // neither method checks for it.
        return this.onClick.equals(that.onClick);
    }

    @Override
    public final int hashCode() {
        return this.onClick.hashCode() + 1643651343;
    }

    @Override
    public final String toString() {
        return "ButtonConfiguration(drawableRes=2131230993, onClick=" + onClick + ")";
    }
}
