package app.launcher;

/** The companion object of ContrastColorPicker; it holds no members of its own. */
public final class ContrastColorPickerCompanion {
}
