/*
 * Eight section constants; ordinal() follows this declaration order.
 */
package app.launcher;

public enum ProductSection {
    PROMOTION,
    QUOTATIONS,
    BENEFITS,
    BENEFITS_BUTTON,
    REVIEWS,
    FAQ,
    LEARN_MORE,
    NOTICE
}
