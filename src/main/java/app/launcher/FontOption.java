package app.launcher;

/**
 * One choice in the font dialog: a built-in font type (StandardFontOption), a downloaded remote
 * font or an imported font file; the dialog marks the selected one.
 */
public abstract class FontOption {
}
