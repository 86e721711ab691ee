/*
 * Turns one WeatherForecast into display data: a merged hourly list built once in the constructor,
 * precipitation periods for the half hour after a given time, a short summary of the first such
 * period, and a day summary. getPrecipitationPeriods splits that half hour into dry and rainy
 * intervals from the minutely points, then gives each an icon, temperature and chance from
 * interpolateHourly. interpolateHourly relies on findSurroundingHours to pick the hourly points
 * around a time. getPrecipitationSummary shortens the first period to when its icon or rounded
 * temperature is expected to change, and getDaySummary bundles all periods with upcoming hourly
 * and daily points. Temperatures follow temperatureUnit, read either from the plain field or from
 * the lazy fahrenheit value.
 */
package app.launcher;

import dralalio.launcher.R;
import dralalio.launcher.backend.weather.model.CurrentWeatherDataPoint;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.MinutelyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.WeatherCondition;
import dralalio.launcher.backend.weather.model.WeatherForecast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class WeatherData {

    public final WeatherForecast forecast;

    /**
     * Used only in equality, hashing and toString by the code here.
     */
    public final long createdTimestamp;

    public final TemperatureUnit temperatureUnit;

    /**
     * The current conditions plus every hourly point, sorted once in the constructor.
     * findSurroundingHours walks it front to back and treats its last element as the latest, so it
     * reads the list as ascending in time. The constructor always adds the current point, so the
     * list has at least one entry after construction.
     */
    public final ArrayList hourlyPoints;

    public static final WeatherDataCompanion Companion = new WeatherDataCompanion();

    public WeatherData(WeatherForecast weatherForecast, long j, TemperatureUnit temperatureUnit) {
        ArrayList arrayList;
        float f;
        this.forecast = weatherForecast;
        this.createdTimestamp = j;
        this.temperatureUnit = temperatureUnit;
        List<HourlyWeatherDataPoint> hourly = weatherForecast.hourly;
        ArrayList arrayList2 = new ArrayList(hourly.size() + 1);
        // firstOrNull takes the first hourly entry in the forecast's own order, before any
        // sorting; with no hourly entries the current point gets a chance of 0.
        HourlyWeatherDataPoint firstOrNull = (HourlyWeatherDataPoint) CollectionsKt.firstOrNull(hourly);
        if (firstOrNull != null) {
            f = firstOrNull.precipitationChance;
        } else {
            f = 0.0f;
        }
        // The current conditions become the first hourly point, borrowing the chance of the next hour
        CurrentWeatherDataPoint current = weatherForecast.current;
        arrayList2.add(new HourlyWeatherDataPoint(current.timestamp, current.temperature, current.windSpeed, f,
                current.conditions));
        arrayList2.addAll(hourly);
        int size2 = arrayList2.size();
        // Sorting only runs with two or more entries; a single current point is already in order.
        if (size2 > 1) {
            CollectionsKt.sortWith(arrayList2, new NaturalOrder(20));
        }
        arrayList = arrayList2;
        this.hourlyPoints = arrayList;
    }

    /**
     * Returns the first precipitation period starting at j, with its end pulled earlier to the
     * first expected change, or null when there is no period. The end becomes the smallest of the
     * period's own end, the next hourly point's time, the midpoint between the surrounding hourly
     * points when the next hour has another icon, and the projected time the temperature crosses a
     * rounding boundary. With no hourly point after j the end is Long.MAX_VALUE instead.
     */
    public final DailyForecastItem getPrecipitationSummary(long j) {
        List collection = getPrecipitationPeriods(true, j);
        Integer nextIcon = null;
        if (collection.isEmpty()) {
            return null;
        }
        PrecipitationPeriod precipitationPeriod = (PrecipitationPeriod) CollectionsKt.first(collection);
        long start = precipitationPeriod.start;
        int iconRes = precipitationPeriod.icon;
        float temperature = precipitationPeriod.temperature;
        long end = precipitationPeriod.end;
        // Requires the first period to begin exactly at j and to end after it; otherwise an
        // IllegalArgumentException is thrown.
        if (start != j || end <= j) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        kotlin.Pair findSurroundingHours = findSurroundingHours(j);
        HourlyWeatherDataPoint next = (HourlyWeatherDataPoint) findSurroundingHours.getSecond();
        TemperatureUnit temperatureUnit3 = this.temperatureUnit;
        // Without a later hourly point there is nothing to compare against, so the summary gets no
        // end.
        if (next == null) {
            end = Long.MAX_VALUE;
        } else {
            long j3 = next.time;
            if (end > j3) {
                end = j3;
            }
            // nextIcon stays null when the next hour has no condition, and that counts as a change
            // of icon below.
            WeatherCondition condition = next.getCondition();
            if (condition != null) {
                nextIcon = ConditionMapper.iconOf(condition);
            }
            // When the icon changes, the summary ends halfway to the next hour
            if (nextIcon == null || iconRes != nextIcon.intValue()) {
                HourlyWeatherDataPoint previous = (HourlyWeatherDataPoint) findSurroundingHours.getFirst();
                if (previous != null) {
                    // Example: hours at 10:00 and 11:00 give a midpoint of 10:30; it is used only
                    // if it lies after j and not past the current end, so it can never lengthen
                    // the period.
                    long midpoint = (previous.time + j3) / 2L;
                    if (midpoint > j && midpoint <= end) {
                        end = midpoint;
                    }
                }
            }
            // Reads the next hour's temperature in the same unit as the period's, which
            // getPrecipitationPeriods already converted: ordinal 0 uses the plain field, 1 the
            // lazy fahrenheit value, and any other ordinal throws.
            int ordinal = temperatureUnit3.ordinal();
            float nextTemperature;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                nextTemperature = ((Number) ((kotlin.Lazy) next.fahrenheit).getValue()).floatValue();
            } else {
                nextTemperature = next.temperature;
            }
            // When the rounded temperature changes, the summary ends when the threshold is crossed
            if (KoinHolder.roundValue(temperature) != KoinHolder.roundValue(nextTemperature)) {
                // The threshold sits half a degree from the period's rounded value in the
                // direction of change; the falling side uses -0.501 rather than -0.5. Example: if
                // roundValue maps 20.3 to 20 and the next hour reads 22.0, the threshold is 20.5
                // and the fraction is 0.2 / 1.7, about 0.118. With the next hour 3,600,000 ms
                // after the period start, the crossing lands about 423,529 ms later, roughly 7
                // minutes.
                float threshold = KoinHolder.roundValue(temperature) + (temperature > nextTemperature ? -0.501f : 0.5f);
                float domain = nextTemperature - temperature;
                // Unequal rounded values mean unequal temperatures, so this only guards the
                // division.
                if (domain == 0.0f) {
                    throw new IllegalArgumentException("Can't reverse interpolate with domain size of 0");
                }
                long periodStart = precipitationPeriod.start;
                // Only the offset is a float: the time itself (about 1.7e12 ms) in a float would lose up to two minutes.
                long crossing = periodStart + (long) ((j3 - periodStart) * ((threshold - temperature) / domain));
                // Like the midpoint, the crossing can only move the end earlier.
                if (crossing <= end) {
                    end = crossing;
                }
            }
        }
        String formatted = ConditionMapper.formatTemperature(temperature);
        KoinHolder.roundValue(temperature);
        String label = KoinHolder.roundValue(temperature) + temperatureUnit3.symbol;
        // The label is the rounded temperature followed by the unit's symbol; the icon is the one
        // of the first period.
        return new DailyForecastItem(end, formatted, label, Integer.valueOf(iconRes));
    }

    /**
     * Estimates conditions at time j from the hourly points on either side. With only one side
     * found, that point is returned unchanged, and null is returned when neither side is found.
     * Temperature, wind speed and precipitation chance are blended by how far j lies from prev
     * toward next, while the condition is copied from whichever point is nearer.
     */
    public final HourlyWeatherDataPoint interpolateHourly(long j) {
        kotlin.Pair findSurroundingHours = findSurroundingHours(j);
        HourlyWeatherDataPoint prev = (HourlyWeatherDataPoint) findSurroundingHours.getFirst();
        HourlyWeatherDataPoint next = (HourlyWeatherDataPoint) findSurroundingHours.getSecond();
        if (prev == null) {
            return next;
        }
        if (next == null) {
            return prev;
        }
        long prevTime = prev.time;
        long nextTime = next.time;
        // Equal times would leave a zero-width span, so the later point is returned instead of
        // dividing.
        if (prevTime == nextTime) {
            return next;
        }
        // findSurroundingHours returns prev at or before j and next after it, so these checks hold
        // for its results.
        if (prevTime >= nextTime) {
            String message = prevTime + " > " + nextTime;
            throw new IllegalArgumentException(message.toString());
        }
        if (prevTime > j || j > nextTime) {
            String message = CompatUtils.builderAround(j, "now (", ") not in between ")
                    .append(prevTime).append(" and ").append(nextTime).toString();
            throw new IllegalArgumentException(message.toString());
        }
        long domainSize = nextTime - prevTime;
        if (domainSize == 0L) {
            throw new IllegalArgumentException("Can't reverse interpolate with domain size of 0");
        }
        // Example: prev at 10:00, next at 11:00 and j at 10:45 give a fraction of 0.75, so the
        // condition below comes from next.
        float f6 = (float) (j - prevTime) / domainSize;
        float f7 = CoreUtils.interpolateValue(next.temperature, prev.temperature, f6, prev.temperature);
        float f8 = CoreUtils.interpolateValue(next.windSpeed, prev.windSpeed, f6, prev.windSpeed);
        WeatherCondition condition;
        // The condition is not blended: below halfway it is prev's, and from halfway on it is
        // next's.
        if (f6 < 0.5f) {
            condition = prev.getCondition();
        } else {
            condition = next.getCondition();
        }
        // A missing condition becomes an empty list rather than a list holding null.
        List conditions = condition != null ? Collections.singletonList(condition) : CollectionsKt.emptyList();
        float f5 = prev.precipitationChance;
        return new HourlyWeatherDataPoint(
                j / 1000L,
                f7,
                f8,
                CoreUtils.interpolateValue(next.precipitationChance, f5, f6, f5),
                conditions
        );
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeatherData)) {
            return false;
        }

        WeatherData weatherData = (WeatherData) obj;
        // hourlyPoints is left out because the constructor derives it entirely from the forecast.
        return Intrinsics.areEqual(this.forecast, weatherData.forecast) && this.createdTimestamp == weatherData.createdTimestamp && this.temperatureUnit == weatherData.temperatureUnit;
    }

    @Override
    public final int hashCode() {
        // Combines the same three fields as equals with the multiply-by-31 scheme, folding the
        // long timestamp into an int by XOR of its high and low halves, so equal objects hash
        // alike.
        int hashCode = this.forecast.hashCode();
        long hashCode2 = this.createdTimestamp;
        return this.temperatureUnit.hashCode() + (((hashCode * 31) + ((int) (hashCode2 ^ (hashCode2 >>> 32)))) * 31);
    }

    /**
     * Splits the 30 minutes after j (1,800,000 ms) into periods, each with an icon, temperature,
     * chance and rain flag. When minutely points fall in the window, they decide where periods
     * begin and end and whether each is rainy. Otherwise a single period from the hourly forecast
     * covers the window. With z true the result holds at most one period, the first. An empty list
     * comes back when no hourly estimate or condition is available.
     */
    public final List getPrecipitationPeriods(boolean z, long j) {
        long j3 = j + 1800000L;
        ArrayList arrayList1 = this.hourlyPoints;
        boolean empty = arrayList1.isEmpty();
        List instance = CollectionsKt.emptyList();
        if (!empty) {
            WeatherForecast weatherForecast = this.forecast;
            // The scan below stops at the first point past the window end, so it reads this sorted
            // list as ascending in time.
            Collection sortedMinutely = CollectionsKt.sortedWith(weatherForecast.minutely, new NaturalOrder(21));
            List intervals;
            if (!sortedMinutely.isEmpty()) {
                // Split the next half hour into alternating dry and rainy intervals
                ArrayList riTmp = new ArrayList(3);
                intervals = riTmp;
                Iterator it = sortedMinutely.iterator();
                // intervalStart marks where the current interval began, and lastChange where an
                // unconfirmed change of state began; a change is pending while lastChange is
                // greater than intervalStart. lastRaining stays null until the first point inside
                // the window.
                long intervalStart = j;
                long lastChange = intervalStart;
                Boolean lastRaining = null;
                float maxIntensity = 0.0f;
                while (true) {
                    if (it.hasNext()) {
                        MinutelyWeatherDataPoint point = (MinutelyWeatherDataPoint) it.next();
                        long time = point.time;
                        // Points at or before j are skipped; the first point after the window end
                        // drops out of this branch and ends the scan.
                        if (time <= j) {
                            continue;
                        }
                        if (time <= j3) {
                            float intensity = point.intensity;
                            // A point counts as rain only when its intensity is above 0.1;
                            // maxIntensity keeps the peak since the last reset.
                            boolean rain = intensity > 0.1f;
                            if (maxIntensity < intensity) {
                                maxIntensity = intensity;
                            }
                            if (lastRaining == null) {
                                lastRaining = rain;
                            }
                            if (!lastRaining.equals(rain)) {
                                // Example with j = 0 and one point a minute, dry up to 4 min and
                                // rainy from 5 min. At 5 min a change becomes pending with
                                // lastChange at 5 min, and at 6 and 7 min it is still too young.
                                // At 8 min, three minutes on, the dry interval from 0 to 5 min is
                                // closed and the rainy one starts at 5 min.
                                if (lastChange > intervalStart) {
                                    // A change only counts once it has lasted three minutes
                                    if (time >= lastChange + 180000L) {
                                        // The closed interval is rainy exactly when the new state
                                        // is dry, so only then does it keep the peak; a dry
                                        // interval gets 0.
                                        float intensity2 = !rain ? maxIntensity : 0.0f;
                                        riTmp.add(new RainInterval(intervalStart, lastChange, intensity2));
                                        // With z only the first interval is needed, so the loop
                                        // ends here and no final interval is added.
                                        if (z) {
                                            break;
                                        }
                                        // The peak resets only when rain stops; when rain starts,
                                        // it keeps the rainy points seen while the change was
                                        // pending.
                                        if (!rain) {
                                            maxIntensity = 0.0f;
                                        }
                                        lastRaining = rain;
                                        intervalStart = lastChange;
                                    }
                                    continue;
                                }
                                // The first point of the other state starts a pending change at
                                // its own time.
                                lastChange = time;
                                continue;
                            }
                            // A point matching the current state cancels any pending change, so a
                            // flip that reverts before three minutes leaves the interval unbroken.
                            if (lastChange > intervalStart) {
                                lastChange = intervalStart;
                            }
                            continue;
                        }
                    }
                    // The final interval keeps its intensity only when it is rainy. A null state,
                    // with no point inside the window (a cached forecast past its minutely hour),
                    // says nothing of rain: the hourly forecast decides, as without minutely data.
                    if (lastRaining == null) { intervals = instance; break; }
                    // A change still pending when the window ends is dropped: the last interval
                    // runs in the old state up to j3.
                    if (!Intrinsics.areEqual(lastRaining, Boolean.TRUE)) {
                        if (!Intrinsics.areEqual(lastRaining, Boolean.FALSE) && lastRaining != null) {
                            throw new NoWhenBranchMatchedException();
                        }
                        maxIntensity = 0.0f;
                    }
                    riTmp.add(new RainInterval(intervalStart, j3, maxIntensity));
                    break;
                }
            } else {
                intervals = instance;
            }
            boolean intervalsEmpty = intervals.isEmpty();
            TemperatureUnit unit = this.temperatureUnit;
            if (!intervalsEmpty) {
                ArrayList temp = new ArrayList(z ? 1 : intervals.size());
                PrecipitationPeriod lastAdded = null;
                for (RainInterval interval : (List<RainInterval>) intervals) {
                    long intervalStartTime = interval.start;
                    Boolean intervalRain = interval.rain;
                    // Each interval is described by the hourly estimate at its start; with no
                    // estimate or condition it yields no period.
                    HourlyWeatherDataPoint dataPoint = interpolateHourly(intervalStartTime);
                    PrecipitationPeriod precipitationPeriod;
                    if (dataPoint != null) {
                        float temperature = dataPoint.temperature;
                        float precipitationChance = dataPoint.precipitationChance;
                        WeatherCondition weatherCondition = dataPoint.getCondition();
                        if (weatherCondition != null) {
                            // isRain is true for any condition whose category is not 1.
                            boolean isRain = ConditionMapper.categoryOf(weatherCondition) != 1;
                            int icon;
                            // When the hourly condition disagrees with the minutely state, a
                            // matching category is chosen instead. That is 1 when the minutes are
                            // dry. Otherwise it is the first non-1 category in the hourly points
                            // from one hour before the interval start to four hours after its end,
                            // then in the daily point covering the start, and finally a guess from
                            // temperature.
                            if (intervalRain != null && !Boolean.valueOf(isRain).equals(intervalRain)) {
                                // The minutely data disagrees with the hourly condition, so pick a matching category
                                long start = interval.start;
                                int category;
                                resolve: {
                                    if (!intervalRain.equals(Boolean.FALSE)) {
                                        long rangeEnd = interval.end + 14400000L;
                                        TimeRange timeRange = new TimeRange(start - 3600000L, rangeEnd);
                                        int size = arrayList1.size();
                                        int index = 0;
                                        while (index < size) {
                                            Object candidate = arrayList1.get(index);
                                            index++;
                                            HourlyWeatherDataPoint hourlyDataPoint = (HourlyWeatherDataPoint) candidate;
                                            long timestamp = hourlyDataPoint.time;
                                            if (timeRange.startMs <= timestamp && timestamp <= timeRange.endMs) {
                                                WeatherCondition condition = hourlyDataPoint.getCondition();
                                                if (condition != null) {
                                                    category = ConditionMapper.categoryOf(condition);
                                                    if (category != 1) {
                                                        break resolve;
                                                    }
                                                }
                                            }
                                        }
                                        Iterator dailyDataPointIt = weatherForecast.daily.iterator();
                                        Object dailyCandidate;
                                        long offset;
                                        // Takes the first daily point whose time lies 0 to
                                        // 86,400,000 ms, both ends included, before the interval
                                        // start.
                                        do {
                                            if (!dailyDataPointIt.hasNext()) {
                                                dailyCandidate = null;
                                                break;
                                            }
                                            dailyCandidate = dailyDataPointIt.next();
                                            offset = start - ((DailyWeatherDataPoint) dailyCandidate).time;
                                        } while (0L > offset || offset >= 86400001L);
                                        DailyWeatherDataPoint dailyDataPoint = (DailyWeatherDataPoint) dailyCandidate;
                                        WeatherCondition dailyCondition;
                                        if (dailyDataPoint != null) {
                                            dailyCondition = (WeatherCondition) CollectionsKt.firstOrNull(dailyDataPoint.conditions);
                                        } else {
                                            dailyCondition = null;
                                        }
                                        // Only the daily point's first condition is used; category
                                        // 1 there cannot match observed rain, so it falls through.
                                        if (dailyCondition == null
                                                || (category = ConditionMapper.categoryOf(dailyCondition)) == 1) {
                                            // Fall back to guessing the kind of precipitation from the temperature
                                            if (temperature > 2.4f) {
                                                category = 2;
                                            } else if (temperature < -0.19999999f) {
                                                category = 3;
                                            } else {
                                                category = 4;
                                            }
                                        }
                                    } else {
                                        category = 1;
                                    }
                                }
                                float intensity = interval.intensity;
                                // Category codes pass through CompatUtils.ordinalOf, and the icon
                                // is chosen by the resulting ordinal.
                                int categoryOrdinal = CompatUtils.ordinalOf(category);
                                if (categoryOrdinal != 0) {
                                    if (categoryOrdinal != 1) {
                                        if (categoryOrdinal != 2) {
                                            if (categoryOrdinal != 3) {
                                                if (categoryOrdinal != 4) {
                                                    throw new NoWhenBranchMatchedException();
                                                }
                                                icon = R.drawable.ic_ip_act_weather_thunderstorm;
                                            } else {
                                                icon = R.drawable.ic_ip_act_weather_sleet;
                                            }
                                        } else {
                                            icon = R.drawable.ic_ip_act_weather_snow;
                                        }
                                    } else {
                                        // Rain icons follow the interval's peak intensity: up to
                                        // 2.5 light, up to 7.6 moderate, and above that heavy; for
                                        // example, 5.0 gives moderate.
                                        icon = intensity <= 2.5f ? R.drawable.ic_ip_act_weather_rain_1_light
                                                : intensity <= 7.6f ? R.drawable.ic_ip_act_weather_rain_2_moderate
                                                : R.drawable.ic_ip_act_weather_rain_3_heavy;
                                    }
                                } else {
                                    icon = R.drawable.ic_ip_act_weather_cloudy_4_overcast;
                                }
                            } else {
                                // When hourly and minutely agree, or the interval has no rain
                                // flag, the hourly condition's own icon is used.
                                icon = ConditionMapper.iconOf(weatherCondition);
                            }

                            // The stored temperature follows temperatureUnit; the raw value was
                            // needed above for the category guess.
                            int ordinal = unit.ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                temperature = ((Number) ((kotlin.Lazy) dataPoint.fahrenheit).getValue()).floatValue();
                            }

                            // The chance is pulled to 0.5 when it contradicts the minutely state:
                            // a rainy interval with an hourly chance of 0.2 gets 0.5, and a dry
                            // one with 0.8 also gets 0.5. Values already on the matching side stay
                            // as they are.
                            if (intervalRain != null && (intervalRain.booleanValue() ? precipitationChance < 0.5f : precipitationChance > 0.5f)) {
                                precipitationChance = 0.5f;
                            }
                            // The rain flag comes from the minutely state when there is one,
                            // otherwise from the hourly category.
                            precipitationPeriod = new PrecipitationPeriod(icon, temperature, precipitationChance,
                                    intervalRain != null ? intervalRain.booleanValue() : isRain,
                                    interval.start, interval.end);
                        } else {
                            precipitationPeriod = null;
                        }
                    } else {
                        precipitationPeriod = null;
                    }

                    // A period is also dropped when its chance equals, exactly as a float, the
                    // chance of the last period kept.
                    if (precipitationPeriod == null
                            || lastAdded != null && lastAdded.chance == precipitationPeriod.chance) {
                        continue;
                    }
                    temp.add(precipitationPeriod);
                    // With z the first kept period is the whole result.
                    if (z) {
                        break;
                    }
                    lastAdded = precipitationPeriod;
                }
                return temp;
            }

            // Reached when the window has no usable minutely interval: one period covers all 30
            // minutes from the estimate at j, with chance 0 and marked not rainy.
            HourlyWeatherDataPoint weatherData = interpolateHourly(j);
            if (weatherData != null) {
                WeatherCondition condition = weatherData.getCondition();
                if (condition != null) {
                    int icon = ConditionMapper.iconOf(condition);
                    float temperature;
                    int ordinal = unit.ordinal();
                    if (ordinal == 0) {
                        temperature = weatherData.temperature;
                    } else if (ordinal == 1) {
                        temperature = ((Number) ((kotlin.Lazy) weatherData.fahrenheit).getValue()).floatValue();
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    return Collections.singletonList(new PrecipitationPeriod(icon, temperature, 0.0f, false, j, j3));
                }
            }
        }
        return instance;
    }

    /**
     * Bundles the precipitation periods for the half hour after j with the hourly points after j
     * and the daily points from j's day onward. The hourly cutoff comes from the device clock
     * through Calendar.getInstance, not from j: two is added to the day of year (field 6) and the
     * result goes through truncateToDay.
     */
    public final DaySummary getDaySummary(long j) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(6, 2);
        ParcelWriter.truncateToDay(calendar);
        long timeInMillis = calendar.getTimeInMillis();
        List precipitationPeriods = getPrecipitationPeriods(false, j);
        WeatherForecast weatherForecast = this.forecast;
        ArrayList filter = new ArrayList();
        for (Object o : weatherForecast.hourly) {
            long time = ((HourlyWeatherDataPoint) o).time;
            // Keeps hourly points strictly after j and before the cutoff. They come from the
            // forecast's own list, so the current-conditions point in hourlyPoints is not among
            // them.
            if (1L + j <= time && time < timeInMillis) {
                filter.add(o);
            }
        }
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(j);
        // dayStart is j after truncateToDay, and dayEnd is 24 hours later, added on field 11
        // (HOUR_OF_DAY).
        ParcelWriter.truncateToDay(calendar2);
        long timeInMillis2 = calendar2.getTimeInMillis();
        calendar2.add(11, 24);
        long timeInMillis3 = calendar2.getTimeInMillis();

        ArrayList upcomingDays = new ArrayList();
        for (Object o : weatherForecast.daily) {
            if (((DailyWeatherDataPoint) o).time >= timeInMillis2) {
                upcomingDays.add(o);
            }
        }
        // At most 8 daily points, in the forecast's order, from those at or after dayStart.
        List list = CollectionsKt.take(upcomingDays, 8);
        // Example: if the first such point is stamped at or after dayEnd, the summary gets no
        // daily points at all, even though later ones exist.
        DailyWeatherDataPoint dailyWeatherDataPoint = (DailyWeatherDataPoint) CollectionsKt.firstOrNull(list);
        // The daily list is only shown when it starts with today
        List daily = dailyWeatherDataPoint == null || dailyWeatherDataPoint.time >= timeInMillis3 ? CollectionsKt.emptyList()
                : list;

        return new DaySummary(j, timeInMillis, precipitationPeriods, filter, daily);
    }

    @Override
    public final String toString() {
        return "WeatherData(forecast=" + this.forecast + ", createdTimestamp=" + this.createdTimestamp + ", temperatureUnit=" + this.temperatureUnit + ")";
    }

    /**
     * Finds the last hourly point at or before j and the first one after it. Two nulls come back
     * when j is more than 12 hours (43,200,000 ms) past the current conditions' time, or more than
     * an hour past the last hourly point. When j precedes every point, the first element is null.
     * When j lies within the hour after the last point, the pair holds null and that last point.
     * Example: points at 10:00, 11:00 and 12:00 with j at 10:20 give (10:00, 11:00), j at 12:30
     * gives (null, 12:00), and j at 13:30 gives two nulls.
     */
    public final kotlin.Pair findSurroundingHours(long j) {
        if (j > this.forecast.current.time + 43200000L) {
            return new kotlin.Pair(null, null);
        }
        ArrayList arrayList = this.hourlyPoints;
        if (arrayList.isEmpty() || j > ((HourlyWeatherDataPoint) CollectionsKt.last(arrayList)).time + 3600000L) {
            return new kotlin.Pair(null, null);
        }
        HourlyWeatherDataPoint hourlyWeatherDataPoint = null;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            HourlyWeatherDataPoint hourlyWeatherDataPoint2 = (HourlyWeatherDataPoint) it.next();
            if (hourlyWeatherDataPoint2.time > j) {
                return new kotlin.Pair(hourlyWeatherDataPoint, hourlyWeatherDataPoint2);
            }
            hourlyWeatherDataPoint = hourlyWeatherDataPoint2;
        }
        return new kotlin.Pair(null, CollectionsKt.last(arrayList));
    }
}
