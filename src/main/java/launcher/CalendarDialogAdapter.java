/*
 * Builds the rows of a calendar agenda dialog: a time-ordered tile list that mixes upcoming
 * calendar entries, hourly weather and sunrise/sunset times, plus rows for day points, future
 * events and action buttons. loadTiles does all the assembly. It runs from the constructor and
 * reads the session result in state, the temperature unit, the pro settings and the future events.
 * It hands the tile list to tilesHolder and the full row list to the inherited tiles.
 * onCreateViewHolder maps each row's layout id to a holder, createIconSpan supplies the inline
 * arrow icons for sunrise and sunset rows, and launchLoad starts BufferLoadBlock in the adapter's
 * coroutine scope.
 */
package launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.*;
import dralalio.launcher.R;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.WeatherCondition;
import dralalio.launcher.ui.RubberBandLayout;
import dralalio.launcher.util.SwitchCaseException;
import dralalio.launcher.weather.NoWeatherDataException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Lazy;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import kotlinx.coroutines.CoroutineScope;

public final class CalendarDialogAdapter extends BaseTileAdapter {
    public static final TileCompanion Companion = new TileCompanion();
    /**
     * Source of the session result, read through FailureState.find and ResultUtil.exceptionOf, and
     * of the future events; loadTiles reads both on every run.
     */
    public final CalendarState state;

    public boolean expanded;
    public final boolean showAppointments;
    public final ContextThemeWrapper wrapper;
    public final CalendarWidget widget;
    public final TimeFormatter timeFormatter;
    public final CoroutineScope scope;
    public final ColorSettings settings;
    public final Logger2 logger;
    public final PermissionHolder2 permissionHolder;
    public final ThemeResolver2 weatherPreferences;
    public final SessionState session;
    public final BreakerStatus promoStatus;

    public final ClockCallback clockCallback;
    /**
     * context and resourceContext both hold the constructor's wrapper; getContext returns context,
     * while the weather error text is read through resourceContext.
     */
    public final ContextThemeWrapper context;
    public final ContextThemeWrapper resourceContext;
    /**
     * Read once at construction, so the hour and sunrise/sunset patterns keep this locale for the
     * adapter's lifetime.
     */
    public final Locale locale;
    public final int accentColor;
    /**
     * Wall-clock time of the latest loadTiles run; it anchors the now day-point row, the re-placed
     * future events and the minutes-left label of an ongoing entry.
     */
    public long lastUpdateMillis;
    /**
     * Built from lastUpdateMillis and used as the time of the create-event row.
     */
    public TimeMarker currentTime;
    /**
     * Owns the tile list that loadTiles fills; a HorizontalTileItem row is added only when that
     * list is non-empty.
     */
    public final TileListHolder tilesHolder;
    /** The agenda that shows these rows (CalendarDialog sets it); closeMenu dismisses it. */
    public DialogBase dialog;


    /**
     * Every dependency is stored before loadTiles is called, since that call reads state, wrapper,
     * weatherPreferences, settings, promoStatus and tilesHolder; setter only reaches the
     * TileListHolder.
     */
    public CalendarDialogAdapter(CalendarState state,
                                 boolean showAppointments,
                                 ContextThemeWrapper wrapper,
                                 CalendarWidget widget,
                                 TimeFormatter timeFormatter,
                                 CoroutineScope scope,
                                 ColorSettings settings,
                                 Logger2 logger,
                                 PermissionHolder2 permissionHolder,
                                 ThemeResolver2 weatherPreferences,
                                 SessionState session,
                                 SurveyAnswerSetterFive setter,
                                 BreakerStatus promoStatus,
                                 ClockCallback clockCallback) {
        super(ListItem2.class);
        this.state = state;
        this.showAppointments = showAppointments;
        this.wrapper = wrapper;
        this.widget = widget;
        this.timeFormatter = timeFormatter;
        this.scope = scope;
        this.settings = settings;
        this.logger = logger;
        this.permissionHolder = permissionHolder;
        this.weatherPreferences = weatherPreferences;
        this.session = session;
        this.promoStatus = promoStatus;
        this.clockCallback = clockCallback;
        this.context = wrapper;
        this.resourceContext = wrapper;
        this.locale = Locale.getDefault();
        this.accentColor = ColorResolver.resolveColor(wrapper, R.color.niagara_river);
        this.lastUpdateMillis = System.currentTimeMillis();
        this.currentTime = new TimeMarker(this.lastUpdateMillis);
        this.tilesHolder = new TileListHolder(wrapper, setter);
        loadTiles();
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(View view, int viewType) {
        switch (viewType) {
            case R.layout.calendar_tile_header:
                return new EventTileHolder(this, view, 1);
            case R.layout.calendar_tile_event:
                return new EventTileHolder(this, view, 0);
            case R.layout.calendar_tile_promotion:
            case R.layout.calendar_tile_button:
            case R.layout.calendar_tile_button_centered:
                return new ButtonTileHolder(this, view);

            case R.layout.calendar_tile_weather_error:
                // The weather error row gets a plain holder with ActionSpec 5 attached as its
                // action.
                TileViewHolder errorHolder = new TileViewHolder(view, 1);
                attachAction(errorHolder, view, new ActionSpec(5));
                return errorHolder;



            default:
                throw new SwitchCaseException(viewType);
        }
    }

    /**
     * Rebuilds both lists from scratch on each call. It refreshes lastUpdateMillis first, so every
     * row built below shares one notion of now.
     */
    public final void loadTiles() {
        this.lastUpdateMillis = System.currentTimeMillis();
        this.currentTime = new TimeMarker(this.lastUpdateMillis);

        Object stateSource = this.state.session;
        // A null result skips all tile building and leaves only the error-or-nothing choice
        // further down.
        DaySummary summary = (DaySummary) FailureState.find(stateSource);

        List<CalendarItem> baseTiles = null;
        Context context = this.wrapper;

        if (summary != null) {
            List<HourlyWeatherDataPoint> hourlyPoints = summary.hourly;
            // Sized for one row per hourly point plus four; the list grows past it when needed.
            List<CalendarItem> itemsList = new ArrayList<>(hourlyPoints.size() + 4);
            baseTiles = itemsList;

            Iterable<CalendarEntry> entries = summary.entries;
            long currentTimeMillis = summary.sinceMillis;
            // Thirty minutes after the summary's own time; an ongoing entry still running then can
            // get a second row timed here.
            long nextTime = currentTimeMillis + 30L * 60000L;

            for (CalendarEntry entry : entries) {
                long startTime = entry.startMillis;
                boolean isNow = entry.ongoing;
                long timeDiff = startTime - currentTimeMillis;

                String timeShort;
                // Under one minute away, the shortest now string replaces any count.
                if (timeDiff < 60000L) {
                    timeShort = context.getString(R.string.now_string_shortest);
                } else {
                    // Округление до ближайшей минуты, затем вниз до кратного пяти
                    int minutes = (int) ((timeDiff + 30000L) / 60000L) / 5 * 5;
                    // For a start 17 min 40 s away: (1,060,000 + 30,000) / 60,000 = 18, then 18 /
                    // 5 * 5 = 15, shown with prefix "~15". Under five minutes the prefix is "<5",
                    // and minutes works out to 0 or 5.
                    String prefix = timeDiff < 300000L ? "<5" : "~" + minutes;
                    // The plural form is chosen by minutes, and the formatter receives both the
                    // number and the prefix.
                    timeShort = StringFormatter.format(context.getResources().getQuantityString(R.plurals.duration_minutes_shortest_future, minutes, minutes), String.valueOf(minutes), prefix);
                }

                StringBuilder subtitleBuilder = new StringBuilder();
                ConditionMapperCompanion mapper = ConditionMapper.SEPARATOR;
                // The subtitle starts with the formatted event type; the time status text follows
                // after a space only when formatUnit returns one.
                subtitleBuilder.append(ConditionMapper.formatValue(entry.eventType));

                String timeStatus = ConditionMapper.formatUnit(entry.title, isNow);
                if (timeStatus != null) {
                    subtitleBuilder.append(' ').append(timeStatus);
                }

                itemsList.add(new CalendarItem(entry.startMillis, context, entry.calendarId, timeShort, subtitleBuilder.toString()));

                // Only an ongoing entry that ends at or after nextTime qualifies, and only when
                // more than 2.5 minutes separate its start from nextTime.
                if (entry.endMillis >= nextTime && isNow) {
                    float progressRatio = ((float) (nextTime - entry.startMillis)) / 60000.0f;
                    if (progressRatio > 2.5f) {
                        // Counted from lastUpdateMillis, not the summary time: with nextTime 30
                        // min 10 s ahead, (1,810,000 + 30,000) / 60,000 = 30, giving ">30".
                        int minutesLeft = (int) ((nextTime - this.lastUpdateMillis + 30000L) / 60000L);
                        String prefix = ">" + minutesLeft;
                        String timeLeftText = StringFormatter.format(context.getResources().getQuantityString(R.plurals.duration_minutes_shortest_future, minutesLeft, minutesLeft), String.valueOf(minutesLeft), prefix);

                        // Reuses the entry's subtitle but is placed at nextTime.
                        itemsList.add(new CalendarItem(nextTime, context, entry.calendarId, timeLeftText, subtitleBuilder.toString()));
                    }
                }
            }

            // Rows are not sorted yet, so this is the last one added; with no event rows the
            // summary's own time is used.
            CalendarItem lastItem = (CalendarItem) CollectionsKt.lastOrNull(itemsList);
            long lastTimeMillis = lastItem != null ? lastItem.timeMillis : summary.sinceMillis;

            // Вывод погоды
            TemperatureUnit unit = ((WeatherPreferences) this.weatherPreferences).getTemperatureUnit();
            // Hour-only label, 24-hour or 12-hour by the device setting, localised by
            // getBestDateTimePattern.
            String timePattern = DateFormat.is24HourFormat(context) ? "H" : "hh";
            String formattedPattern = DateFormat.getBestDateTimePattern(this.locale, timePattern);

            for (HourlyWeatherDataPoint point : hourlyPoints) {
                long pointTime = point.timeMillis;
                // Only hours strictly after lastTimeMillis get a row, and only when their
                // condition maps to a non-null icon.
                if (pointTime > lastTimeMillis) {
                    CharSequence timeText = DateFormat.format(formattedPattern, pointTime);

                    WeatherCondition cond = point.getCondition();
                    Integer conditionRes = cond != null ? ConditionMapper.iconOf(cond) : null;

                    if (conditionRes != null) {
                        StringBuilder subtitleBuilder = new StringBuilder();

                        float tempValue;
                        // Ordinal 0 uses the stored temperature, 1 the lazily computed alternate
                        // value; any other unit throws.
                        int unitIndex = unit.ordinal();
                        if (unitIndex == 0) {
                            tempValue = point.temperature;
                        } else if (unitIndex == 1) {
                            tempValue = ((Number) ((Lazy) point.alternateTemperature).getValue()).floatValue();
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }

                        subtitleBuilder.append(ConditionMapper.formatValue(tempValue));

                        WeatherCondition feelCond = point.getCondition();
                        // The apparent temperature gets a flag that is false when the condition is
                        // missing or its code is 1; a null result from formatUnit leaves it out.
                        boolean hasTemp = feelCond != null && ConditionMapper.codeOf(feelCond) != 1;
                        String feelTemp = ConditionMapper.formatUnit(point.apparentTemp, hasTemp);
                        if (feelTemp != null) {
                            subtitleBuilder.append(' ').append(feelTemp);
                        }

                        String subtitleText = subtitleBuilder.toString();
                        itemsList.add(new CalendarItem(pointTime, context, conditionRes, timeText, subtitleText));
                    }
                }
            }

            // Вывод информации о восходах/закатах
            List<DailyWeatherDataPoint> dailyPoints = summary.dailyPoints;
            if (!dailyPoints.isEmpty()) {
                // Both arrow spans are built once and shared by every sunrise or sunset row.
                SpannableStringBuilder sunriseIcon = createIconSpan(R.drawable.ic_ip_act_expand_less);
                SpannableStringBuilder sunsetIcon = createIconSpan(R.drawable.ic_ip_act_expand_more);
                String formattedTime = DateFormat.getBestDateTimePattern(this.locale, DateFormat.is24HourFormat(context) ? "H:mm" : "hh:mm");

                for (DailyWeatherDataPoint dailyPoint : dailyPoints) {
                    // Stops at the first day past cutoffSeconds, so no later day in the list is
                    // read.
                    if (dailyPoint.timeSeconds > summary.cutoffSeconds) {
                        break;
                    }
                    // Seconds become milliseconds; a sunrise or sunset is kept only when it falls
                    // after the summary's time.
                    long sunriseMillis = dailyPoint.sunriseSeconds * 1000L;
                    if (sunriseMillis > currentTimeMillis) {
                        itemsList.add(new CalendarItem(sunriseMillis, context, R.drawable.ic_weather_sun_horizon, DateFormat.format(formattedTime, sunriseMillis), sunriseIcon));
                    }
                    long sunsetMillis = dailyPoint.sunsetSeconds * 1000L;
                    if (sunsetMillis > currentTimeMillis) {
                        itemsList.add(new CalendarItem(sunsetMillis, context, R.drawable.ic_weather_sun_horizon, DateFormat.format(formattedTime, sunsetMillis), sunsetIcon));
                    }
                }
            }

            // Sorting needs at least two rows; both marking passes below read the list in the
            // resulting order.
            if (itemsList.size() > 1) {
                CollectionsKt.sortWith(baseTiles, new SortKeyFunction(8));
            }

            Calendar nextDayCal = Calendar.getInstance();
            // Field 6 is Calendar.DAY_OF_YEAR, so the calendar moves one day ahead before
            // truncateToDay sets the boundary used next.
            nextDayCal.add(6, 1);
            ParcelWriter.truncateToDay(nextDayCal);
            long nextDayMillis = nextDayCal.getTimeInMillis();

            // Отмечаем первый элемент следующего дня
            CalendarItem nextDayItem = null;
            // The first row at or after nextDayMillis gets isCurrent; with no such row nothing is
            // marked here.
            for (CalendarItem item : itemsList) {
                if (item.timeMillis >= nextDayMillis) {
                    nextDayItem = item;
                    break;
                }
            }

            if (nextDayItem != null) {
                nextDayItem.isCurrent = true;
            }

            // Отмечаем элемент, следующий за последним прошедшим
            int index = -1;
            // The backward scan finds the last row earlier than the summary's time; after
            // previous(), nextIndex() is that row's index. With rows at 9:00, 9:30 and 10:00 and a
            // time of 9:45, index is 1 and the 10:00 row is marked. If no row lies in the past,
            // index stays -1 and nothing is marked.
            ListIterator<CalendarItem> iterator = itemsList.listIterator(itemsList.size());
            while (iterator.hasPrevious()) {
                CalendarItem item = iterator.previous();
                if (item.timeMillis < currentTimeMillis) {
                    index = iterator.nextIndex();
                    break;
                }
            }

            if (index != -1 && itemsList.size() > index + 1) {
                CalendarItem futureItem = itemsList.get(index + 1);
                futureItem.isCurrent = true;
            }
        }

        List<CalendarItem> tiles = baseTiles;
        if (tiles == null) {
            // No summary gives the shared empty list, so the isEmpty check below falls through to
            // the error branch.
            tiles = EmptyTileList.EMPTY;
        }

        TileListHolder holder = this.tilesHolder;
        // The tile list is handed over before the rows are built.
        holder.tiles.setTiles(tiles);

        CalendarState smallState = this.state;
        List<FutureEvent> events = smallState.futureEvents;
        // Placed by the agenda's own now, as its create row and today's heading are (the widget's now the
        // presenter read them at is earlier), so an event that has begun is listed under Today, not above.
        List<FutureEvent> placed = new ArrayList<>();
        for (FutureEvent event : events) {
            placed.add(new FutureEvent(event.event, this.lastUpdateMillis));
        }
        events = placed;

        // The create-event row is timed at currentTime and joins the list only when appointments
        // are not shown.
        CalendarDialogItem dialogItem = new CalendarDialogItem(context, this.currentTime, R.drawable.ic_ip_act_add, R.string.calendar_dialog_create_event, null, 0, 0, new MenuActionHandler(this, 0), 368);
        // A HashSet, so DayPointItems its equals treats as the same collapse into one, and they
        // are appended in the set's iteration order.
        Set<ListItem2> dayPointSet = new HashSet<>();

        if (summary != null) {
            for (DailyWeatherDataPoint point : summary.dailyPoints) {
                // Adds one row per daily point, converted to milliseconds, then one for now and
                // one per event time.
                dayPointSet.add(new DayPointItem(this, point.timeSeconds * 1000L, point));
            }
        }
        dayPointSet.add(new DayPointItem(this, this.lastUpdateMillis, null));

        for (FutureEvent event : events) {
            dayPointSet.add(new DayPointItem(this, event.timeMillis, null));
        }

        List<ListItem2> itemList = new ArrayList<>();
        // A non-empty tile list gets its row; otherwise an error row is added only for a
        // NoWeatherDataException, and any other case adds nothing.
        if (!tiles.isEmpty()) {
            itemList.add(new HorizontalTileItem(this.lastUpdateMillis));
        } else {
            Object failure = app.launcher.ResultUtil.exceptionOf(stateSource);
            NoWeatherDataException errorState = failure instanceof NoWeatherDataException ? (NoWeatherDataException) failure : null;
            if (errorState != null) {
                String errorMsg = this.resourceContext.getString(R.string.error_no_weather);
                itemList.add(new WeatherErrorItem(this.lastUpdateMillis, new DialogLambda(this, errorState, errorMsg, 3)));
            }
        }

        if (!this.showAppointments) {
            itemList.add(dialogItem);
        }

        itemList.addAll(dayPointSet);
        itemList.addAll(events);

        CalendarDialogItem apptItem = null;
        if (this.showAppointments) {
            // Placed at Long.MAX_VALUE like the other trailing buttons.
            apptItem = new CalendarDialogItem(context, new TimeMarker(Long.MAX_VALUE), R.drawable.ic_ip_act_event, R.string.calendar_dialog_show_appointments, null, 1, 0, new MenuActionHandler(this, 1), 368);
        }

        SettingsHolder.ProState settingsObj = ((SettingsHolder) this.settings).getSettings();
        CalendarDialogItem promoItem = null;

        // A promotion appears only when settings.enabled is false and there is no appointments
        // button, which means showAppointments is false.
        if (!settingsObj.enabled && apptItem == null) {
            TimeMarker promoTime = new TimeMarker(Long.MAX_VALUE);
            int marker = 2;

            MenuActionHandler action = new MenuActionHandler(this, marker);

            // Picks one of three promotions on each load: 0 at-a-glance, 1 weather, 2 more
            // appointments.
            int choice = new Random().nextInt(3);
            BreakerStatus promoHolder = this.promoStatus;
            if (choice == 0) {
                String upgradeStr = ((ProPresenter) promoHolder).getContext().getString(R.string.upgrade_to_pro);
                promoItem = new CalendarDialogItem(context, promoTime, R.drawable.ic_ip_act_home, R.string.calendar_dialog_promotion_at_a_glance, upgradeStr, 1, R.layout.calendar_tile_promotion, action, 48);
            } else if (choice != 1) {
                String upgradeStr = ((ProPresenter) promoHolder).getContext().getString(R.string.upgrade_to_pro);
                promoItem = new CalendarDialogItem(context, promoTime, R.drawable.ic_ip_act_calendar, R.string.calendar_dialog_promotion_more_appointments, upgradeStr, 1, R.layout.calendar_tile_promotion, action, 48);
            } else {
                String upgradeStr = ((ProPresenter) promoHolder).getContext().getString(R.string.upgrade_to_pro);
                promoItem = new CalendarDialogItem(context, promoTime, R.drawable.ic_ip_act_sun, R.string.calendar_dialog_promotion_weather, upgradeStr, 1, R.layout.calendar_tile_promotion, action, 48);
            }
        }

        // The more button is built on every load, whatever the settings.
        CalendarDialogItem moreButtonItem = new CalendarDialogItem(context, new TimeMarker(Long.MAX_VALUE), R.drawable.ic_ip_act_expand_more, R.string.button_more, null, 2, R.layout.calendar_tile_button_centered, new MenuActionHandler(this, 3), 80);

        // apptItem and promoItem are null when their conditions fail and go into the list as they
        // are.
        itemList.addAll(ArraysKt.asList(new CalendarDialogItem[]{apptItem, promoItem, moreButtonItem}));

        // The full row list goes to the inherited tiles, separate from the holder's tile list.
        this.tiles.setTiles(itemList);
    }

    /** Closes the agenda, after a row opened another screen. */
    public final void closeMenu() {
        // Does nothing while no dialog has been set.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    public final void launchLoad() {
        // Wraps this adapter in a BufferLoadBlock and launches it in scope with the default
        // context and start mode.
        BufferLoadBlock loader = new BufferLoadBlock(this, null, 14);
        app.launcher.LaunchDefaults.launch$default(this.scope, null, null, loader, 3, null);
    }

    /**
     * Returns a one-character span showing the given drawable, tinted with the theme's
     * weatherNeutralOnBackground colour.
     */
    public final SpannableStringBuilder createIconSpan(int iconRes) {
        ContextThemeWrapper context = this.wrapper;
        Drawable icon = context.getDrawable(iconRes);
        DialogSections.tint(icon, ThemeAttrs.resolveColor(context, R.attr.weatherNeutralOnBackground, null, 6));

        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so 18 sp is converted and rounded; at a scale of
        // 3.0 that is 54 px, used for both width and height.
        int iconSize = kotlin.math.MathKt.roundToInt(TypedValue.applyDimension(2, 18.0F, context.getResources().getDisplayMetrics()));
        icon.setBounds(0, 0, iconSize, iconSize);

        // Alignment 0 is ImageSpan.ALIGN_BOTTOM; the single space appended next is the character
        // the image replaces.
        ImageSpan span = new ImageSpan(icon, 0);
        return new SpannableStringBuilder().append(" ", span, 0);
    }
}
