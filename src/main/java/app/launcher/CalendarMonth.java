package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

public final class CalendarMonth
	implements Comparable, Parcelable {
	public static final Parcelable.Creator<CalendarMonth> CREATOR =
		new CreatorFactory(17);
	public final Calendar calendar;
	public final int daysInMonth;
	public String label;
	public final int month;
	// Timestamp of the first day of the month.
	public final long timeInMillis;
	public final int weekdayMax;
	public final int year;

	public CalendarMonth(Calendar calendar) {
		calendar.set(5, 1);
		this.calendar = CalendarUtil.normalizedCopy(calendar);
		this.month = this.calendar.get(2);
		this.year = this.calendar.get(1);
		this.weekdayMax = this.calendar.getMaximum(7);
		this.daysInMonth = this.calendar.getActualMaximum(5);
		this.timeInMillis = this.calendar.getTimeInMillis();
	}

	public final int monthsUntil(CalendarMonth calendarMonth) {
		if (this.calendar instanceof GregorianCalendar) {
			return ((calendarMonth.year - this.year) * 12) + (calendarMonth.month - this.month);
		}
		throw new IllegalArgumentException("Only Gregorian calendars are supported.");
	}

	@Override // java.lang.Object
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof CalendarMonth)) {
			return false;
		}
		CalendarMonth calendarMonth = (CalendarMonth) obj;
		return this.month == calendarMonth.month && this.year == calendarMonth.year;
	}

	public static CalendarMonth fromYearMonth(int year, int month) {
		Calendar calendar = CalendarUtil.newCalendar(null);
		calendar.set(1, year);
		calendar.set(2, month);
		return new CalendarMonth(calendar);
	}

	public static CalendarMonth fromTimeInMillis(long millis) {
		Calendar calendar = CalendarUtil.newCalendar(null);
		calendar.setTimeInMillis(millis);
		return new CalendarMonth(calendar);
	}

	@Override // java.lang.Comparable
	public final int compareTo(Object obj) {
		return this.calendar.compareTo(((CalendarMonth) obj).calendar);
	}

	public final String getLabel() {
		if (this.label == null) {
			this.label = DelayUtil.formatMonthYear(this.calendar.getTimeInMillis());
		}
		return this.label;
	}

	@Override // java.lang.Object
	public final int hashCode() {
		return Arrays.hashCode(new Object[]{Integer.valueOf(this.month), Integer.valueOf(this.year)});
	}

	@Override // android.os.Parcelable
	public final int describeContents() {
		return 0;
	}

	@Override // android.os.Parcelable
	public final void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(this.year);
		parcel.writeInt(this.month);
	}
}
