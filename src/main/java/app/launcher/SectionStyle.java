/*
 * Enumerates three section styles, WITH_LETTER, DISTINCT and SPECIALS_SECTION, none carrying
 * fields.
 */
package app.launcher;

public enum SectionStyle {
    WITH_LETTER,
    DISTINCT,
    SPECIALS_SECTION;

    private SectionStyle() {
    }
}
