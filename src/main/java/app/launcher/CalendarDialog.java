package app.launcher;

import android.app.Activity;
import android.view.ContextThemeWrapper;

import dralalio.launcher.R;

public final class CalendarDialog extends DialogBase implements DialogListener {
    public final launcher.CalendarDialogAdapter adapter;
    public final AnswerMapper binder;
    /** Told its screen is gone (see the constructor); let go with the agenda closed, so its screen holds no closed agenda. */
    public final androidx.lifecycle.LifecycleEventObserver screenGone;
    /** Told of each change of the calendar's data (an event added, edited or deleted): the agenda reads its events again. */
    public final android.database.ContentObserver calendarChanges;
    /** Whether calendarChanges is registered. */
    private boolean observing;

    public CalendarDialog(CoroutineScope2 coroutineScope2, CalendarPresenter calendarPresenter, ApiClient2 apiClient2, CalendarWidget calendarWidget, AnswerMapper answerMapper, CalendarCallbacks calendarCallbacks) {
        super(coroutineScope2, calendarPresenter, apiClient2, R.string.calendar_dialog_title, 16);
        this.binder = answerMapper;
        ConditionResult conditionResult = ConditionMapper.conditions;
        // The scope passed in must be a BaseActivity, or this cast throws ClassCastException.
        Activity activity = (BaseActivity) coroutineScope2;
        ContextThemeWrapper wrapper = new ContextThemeWrapper(activity, R.style.WeatherOnBackground);
        // The rationale shows only when the permission is missing, the calendar feature is
        // enabled, and the system asks for a rationale.
        boolean showRationale = !calendarPresenter.permissionGranted && FeatureFlags.calendarEnabled
                && activity.shouldShowRequestPermissionRationale("android.permission.READ_CALENDAR");
        this.adapter = new launcher.CalendarDialogAdapter(calendarPresenter, showRationale, wrapper, calendarWidget, calendarCallbacks.openEvent, calendarCallbacks.onEventSelected, calendarCallbacks.onDayClick, calendarCallbacks.isEnabled, calendarCallbacks.refreshLocation, calendarCallbacks.loadCalendarEvents, calendarCallbacks.updateWidget, calendarCallbacks.refreshFeatures, calendarCallbacks.isShowDate, calendarCallbacks.formatDate);
        ((AppConfigProvider) answerMapper).broadcaster.addListener(this);
        this.calendarChanges = new android.database.ContentObserver(new android.os.Handler(android.os.Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                CalendarDialog.this.perform();
            }
        };
        // Its screen gone without it closed (made again, closed by the system): it is no longer told of the day changes.
        this.screenGone = (owner, event) -> {
            if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                ((AppConfigProvider) answerMapper).broadcaster.removeListener(this);
                this.context.getContentResolver().unregisterContentObserver(this.calendarChanges);
            }
        };
        this.activity.getLifecycle().addObserver(this.screenGone);
        // Registers with both the broadcaster and the presenter. onDismiss removes both before the
        // base dismissal runs.
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.dialog = this;
        calendarPresenter.listeners = this;
    }

    @Override // app.launcher.DialogBase
    public final void onShow() {
        ((CalendarPresenter) this.presenter).refreshFeatures();
        // The platform refuses an observer of the calendar to an app without the access (it throws): it is registered once given.
        if (!this.observing && ((CalendarPresenter) this.presenter).permissionGranted) {
            this.observing = true;
            this.context.getContentResolver().registerContentObserver(android.provider.CalendarContract.CONTENT_URI, true, this.calendarChanges);
        }
        this.adapter.refresh();
    }

    @Override // app.launcher.DialogBase
    public final void onDismiss() {
        ((CalendarPresenter) this.presenter).listeners = null;
        ((AppConfigProvider) this.binder).broadcaster.removeListener(this);
        this.activity.getLifecycle().removeObserver(this.screenGone);
        this.context.getContentResolver().unregisterContentObserver(this.calendarChanges);
        this.adapter.expanded = true;
        super.onDismiss();
    }
}
