package app.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.TimeZone;

/**
 * The launcher's clock: now is the current minute, moved on by the platform's time tick and
 * when the time, date or time zone is set. Each change tells timeListeners (Action.perform);
 * when the day, the time zone or the time set changes, broadcaster's listeners are told too. As AnswerMapper it gives the zone
 * offset the stored records keep. As TimeSettings it is the time settings the calculator screen
 * and the empty state are handed; as ListenerProvider, the provider of those listener lists that
 * the listener registration has built (and its receiver registered) before itself.
 */
public class AppConfigProvider extends BroadcastReceiver implements AnswerMapper, TimeSettings, ListenerProvider {
    public LocalDateTime now;
    public final CallbackList timeListeners = new CallbackList();
    public final CallbackList broadcaster = new CallbackList();

    public AppConfigProvider(Context context) {
        this.now = LocalDateTime.now();
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        // A new language: the listeners' texts of the minute (the clock's date) are made again in it.
        filter.addAction(Intent.ACTION_LOCALE_CHANGED);
        context.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A new time zone moves the days' bounds also on the same date (an event of tomorrow may be tonight's now): it is told as a new day.
        // So is the time set, which the platform also sends for a new 12/24-hour setting: the day's texts (the agenda's times) are made again in it.
        update(LocalDateTime.now(), Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction()) || Intent.ACTION_TIME_CHANGED.equals(intent.getAction()));
    }

    /** Makes time the current one and tells the listeners; the day's too when its date, or the zone (newZone), changed. */
    public void update(LocalDateTime time, boolean newZone) {
        boolean newDay = newZone || !time.toLocalDate().equals(this.now.toLocalDate());
        this.now = time;
        notify(this.timeListeners);
        if (newDay) {
            notify(this.broadcaster);
        }
    }

    private static void notify(CallbackList listeners) {
        ArrayList items = listeners.items;
        for (int i = items.size() - 1; i >= 0; i--) {
            ((Action) items.get(i)).perform();
        }
    }

    /** The device's time-zone offset from UTC now, in milliseconds. */
    @Override
    public int getDepth() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis());
    }

    @Override
    public int getSurveyVersion() {
        return getDepth();
    }
}
