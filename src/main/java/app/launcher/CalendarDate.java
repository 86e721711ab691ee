/*
 * Wraps a LocalDate as a comparable, serializable calendar day whose ordering, equality, hash and
 * text all come from the wrapped date.
 */
package app.launcher;

import java.time.DateTimeException;
import java.time.LocalDate;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarDate implements Comparable, Serializable {

    public static final CalendarDateCompanion Companion = new CalendarDateCompanion();
    public final LocalDate date;

    static {
        LocalDate min = LocalDate.MIN;
        LocalDate max = LocalDate.MAX;
    }

    @Override
    public int compareTo(Object other) {
        // The argument is cast before comparing, so a non-CalendarDate throws ClassCastException;
        // the result follows LocalDate's chronological order.
        CalendarDate otherDate = (CalendarDate) other;
        return this.date.compareTo(otherDate.date);
    }

    public final java.time.Month getMonth() {
        // Month values run 1 to 12 and the array is zero-based, so March (value 3) maps to index
        // 2, which is MARCH itself.
        return java.time.Month.values()[(this.date.getMonth().getValue() - 1)];
    }

    @Override
    public String toString() {
        return date.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof CalendarDate && Intrinsics.areEqual(this.date, ((CalendarDate) obj).date);
    }

    @Override
    public int hashCode() {
        return this.date.hashCode();
    }

    public CalendarDate(LocalDate date) {
        this.date = date;
    }

    private static LocalDate toLocalDate(int year, int month, int day) {
        try {
            return LocalDate.of(year, month, day);
        } catch (DateTimeException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public CalendarDate(int year, int month, int day) {
        this(toLocalDate(year, month, day));
    }
}
