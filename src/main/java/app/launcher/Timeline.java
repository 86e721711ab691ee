/*
 * A base class for an ordered sequence of windows and periods that subclasses fill in through the
 * abstract getters. Navigation, equality and hashing are all built on those getters. First and
 * last window indices are taken from the period count, and next or previous moves depend on a
 * repeat mode of 0, 1 or 2. The getters fill caller-supplied Period and SampleWindow objects, so
 * one pair of holders can be reused across calls.
 */
package app.launcher;

import android.util.Pair;

public abstract class Timeline {
	/**
	 * One shared instance created when the class loads.
	 */
	public static final EmptyTimeline EMPTY = new EmptyTimeline();
	public abstract int getWindowCount();

	public abstract SampleWindow getWindow(int windowIndex, SampleWindow window, boolean setTag);

	public abstract int getIndexOfPeriod(Object uid);

	public abstract Period getPeriod(int periodIndex, Period period, long defaultPositionUs);

	public abstract int getPeriodCount();

	public abstract Object getUidOfPeriod(int periodIndex);

	
	/**
	 * Maps a position in a window to a period uid and an offset into that window; returns null
	 * when no position can be worked out.
	 */
	public final Pair getPeriodPosition(Period period, SampleWindow window, int windowIndex, long windowPositionUs, long defaultPositionProjectionUs)
	{
		ObjectUtils.checkIndex(windowIndex, getPeriodCount());
		getPeriod(windowIndex, period, defaultPositionProjectionUs);
		// The sentinel here means no position was given, so the period's duration is used instead;
		// if the duration is also the sentinel, there is nothing to return.
		if (windowPositionUs == -9223372036854775807L)
		{
			windowPositionUs = period.durationUs;
			if (windowPositionUs == -9223372036854775807L) {
				return null;
			}
		}
		windowIndex = period.periodIndex;
		getWindow(windowIndex, window, false);
		// Moves forward while the current window's offset is not the exact position and the next
		// window still starts at or before it.
		while ((windowIndex < period.windowIndex) && (window.offsetUs != windowPositionUs)) {
			if (getWindow(windowIndex + 1, window, false).offsetUs > windowPositionUs) {
				break;
			}
			windowIndex++;
		}
		getWindow(windowIndex, window, true);
		long positionUs = windowPositionUs - window.offsetUs;
		if (window.timeUs != -9223372036854775807L) {
			// Example: offset 1000, position 1500, timeUs 400 gives 500, which is clamped to 399,
			// so the result stays inside the window.
			positionUs = Math.min(positionUs, window.timeUs - 1L);
		}
		windowPositionUs = Math.max(0L, positionUs);
		Object uid = window.payload;
		// Throws NullPointerException when the window has no payload, so the pair never holds a
		// null uid.
		uid.getClass();
		return Pair.create(uid, Long.valueOf(windowPositionUs));
	}

	public int getLastWindowIndex(boolean shuffleModeEnabled)
	{
		return isEmpty() ? -1 : getPeriodCount() - 1;
	}

	public final boolean isEmpty()
	{
		return getPeriodCount() == 0;
	}

	public final Pair getPeriodPosition(Period period, SampleWindow window, int windowIndex, long windowPositionUs)
	{
		Pair pair = getPeriodPosition(period, window, windowIndex, windowPositionUs, 0L);
		// Throws NullPointerException when the five-argument overload returns null, so this
		// overload never returns null.
		pair.getClass();
		return pair;
	}

	public SampleWindow getPeriodByUid(Object uid, SampleWindow window)
	{
		return getWindow(getIndexOfPeriod(uid), window, true);
	}

	@Override
	public boolean equals(Object object)
	{
		if (this == object)
		{
			return true;
		}
		if ((object instanceof Timeline))
		{
			Timeline other = (Timeline) object;
			// Comparing counts first lets the element loops below index both timelines with the
			// same bounds.
			if ((other.getPeriodCount() != getPeriodCount()) || (other.getWindowCount() != getWindowCount())) {
				return false;
			}
			SampleWindow window = new SampleWindow();
			Period period = new Period();
			SampleWindow otherWindow = new SampleWindow();
			Period otherPeriod = new Period();
			for (int i = 0; i < getPeriodCount(); i++) {
				if (!getPeriod(i, period, 0L).equals(other.getPeriod(i, otherPeriod, 0L))) {
					return false;
				}
			}
			for (int i = 0; i < getWindowCount(); i++) {
				if (!getWindow(i, window, true).equals(other.getWindow(i, otherWindow, true))) {
					return false;
				}
			}
			int i = getFirstWindowIndex(true);
			if (i != other.getFirstWindowIndex(true)) {
				return false;
			}
			int lastWindowIndex = getLastWindowIndex(true);
			if (lastWindowIndex != other.getLastWindowIndex(true)) {
				return false;
			}
			// Walks the next-index chain with repeat mode 0, which ends at the last index, and
			// checks that both timelines take the same steps.
			while (i != lastWindowIndex)
			{
				int nextWindowIndex = getNextWindowIndex(i, 0, true);
				if (nextWindowIndex != other.getNextWindowIndex(i, 0, true)) {
					return false;
				}
				i = nextWindowIndex;
			}
			return true;
		}
		return false;
	}

	public int getPreviousWindowIndex(int windowIndex, int repeatMode)
	{
		// Repeat mode 0 stops at the first index with -1, mode 1 stays on the same index, and mode
		// 2 wraps to the last index; any other mode throws.
		if (repeatMode != 0)
		{
			if (repeatMode != 1)
			{
				if (repeatMode != 2) {
					throw new IllegalStateException();
				}
				if (windowIndex == getFirstWindowIndex(false)) {
					return getLastWindowIndex(false);
				}
				return windowIndex - 1;
			}
			return windowIndex;
		}
		else if (windowIndex == getFirstWindowIndex(false))
		{
			return -1;
		}
		return windowIndex - 1;
	}

	@Override
	public int hashCode()
	{
		SampleWindow window = new SampleWindow();
		Period period = new Period();
		// Example: with no periods and no windows the value is 217, then 217*31+0 = 6727, and the
		// chain loop adds nothing because the first index is -1.
		int periodCount = getPeriodCount() + 217;
		for (int i = 0; i < getPeriodCount(); i++) {
			periodCount = periodCount * 31 + getPeriod(i, period, 0L).hashCode();
		}
		periodCount = periodCount * 31 + getWindowCount();
		for (int i = 0; i < getWindowCount(); i++) {
			periodCount = periodCount * 31 + getWindow(i, window, true).hashCode();
		}
		// Uses repeat mode 0 so the chain ends with -1 and the loop stops.
		for (int i = getFirstWindowIndex(true); i != -1; i = getNextWindowIndex(i, 0, true)) {
			periodCount = periodCount * 31 + i;
		}
		return periodCount;
	}

	public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled)
	{
		// Example with three periods, where the last index is 2: from 2, mode 0 returns -1, mode 1
		// returns 2 and mode 2 returns 0.
		if (repeatMode != 0) {
			if (repeatMode != 1) {
				if (repeatMode != 2) {
					throw new IllegalStateException();
				}
				if (windowIndex == getLastWindowIndex(shuffleModeEnabled)) {
					return getFirstWindowIndex(shuffleModeEnabled);
				}
				return windowIndex + 1;
			}
			return windowIndex;
		} else if (windowIndex == getLastWindowIndex(shuffleModeEnabled)) {
			return -1;
		}
		return windowIndex + 1;
	}

	public int getFirstWindowIndex(boolean shuffleModeEnabled)
	{
		return isEmpty() ? -1 : 0;
	}

	public final void getPeriod(int periodIndex, Period period){
		getPeriod(periodIndex, period, 0L);
	}

	public final int getNextPeriodIndex(int windowIndex, SampleWindow window, Period period, int repeatMode, boolean shuffleModeEnabled)
	{
		int firstPeriodIndex = getWindow(windowIndex, window, false).firstPeriodIndex;
		// If the period at the window's first period index belongs to this window, the next index
		// comes from window navigation; otherwise the result is simply windowIndex + 1.
		if (getPeriod(firstPeriodIndex, period, 0L).windowIndex == windowIndex)
		{
			firstPeriodIndex = getNextWindowIndex(firstPeriodIndex, repeatMode, shuffleModeEnabled);
			if (firstPeriodIndex == -1) {
				return -1;
			}
			return getPeriod(firstPeriodIndex, period, 0L).periodIndex;
		}
		return windowIndex + 1;
	}

	static {
		// Runs once when the class loads, before any instance exists.
		TimeUtils.register(0);
		TimeUtils.register(1);
		TimeUtils.register(2);
	}
}
