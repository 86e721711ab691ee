/*
 * Gives DurationFormatter a second name; both denote one type.
 */
package app.launcher

typealias DurationCalculator = DurationFormatter
