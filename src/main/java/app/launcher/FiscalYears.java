package app.launcher;

import java.util.Calendar;

public final class FiscalYears {
  // Returns the time range of the given year, from the start of January 1
  // to one second before the next year begins.
  public static TimeRange yearRange(int fiscalYear) {
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.YEAR, fiscalYear);
    calendar.set(Calendar.DAY_OF_YEAR, 1);

    ParcelWriter.truncateToDay(calendar);

    long startOfYear = calendar.getTimeInMillis();

    calendar.add(Calendar.YEAR, 1);
    // Stepping back one second makes the end inclusive without overlapping the next year's start.
    calendar.add(Calendar.SECOND, -1);

    long endOfYear = calendar.getTimeInMillis();

    return new TimeRange(startOfYear, endOfYear);
  }

  // The year counted here begins on August 1.
  public static int currentFiscalYear() {
    Calendar rightNow = Calendar.getInstance();

    long currentTime = System.currentTimeMillis();
    int fiscalYear = rightNow.get(Calendar.YEAR);

    rightNow.set(Calendar.MONTH, Calendar.AUGUST);
    rightNow.set(Calendar.DATE, 1);

    ParcelWriter.truncateToDay(rightNow);

    // Before August 1 the previous year applies. In March of year Y the result is Y-1; in
    // September it is Y.
    if (currentTime < rightNow.getTimeInMillis())
      fiscalYear -= 1;

    return fiscalYear;
  }
}
