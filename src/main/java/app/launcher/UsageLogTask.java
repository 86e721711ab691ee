/*
 * A three-argument function that groups five handlers in one class, with state choosing among
 * them. invoke builds a fresh task of the same state from the stored source and payload and puts
 * the first argument in receiver. It then runs invokeSuspend straight away with Unit and returns
 * Unit. invokeSuspend rethrows a failed result, then does one of these actions: launching a
 * LauncherSuspendLambda4, setting a flag and refreshing by calendar id, opening a link and logging
 * it, or starting a support email.
 */
package app.launcher;

import android.view.View;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;

public final class UsageLogTask extends ActionContext implements Function3<Object, Object, Object, Object> {
    // selects which of the grouped handlers this instance runs
    public final int state;
    public Object receiver;
    public final Object payload, source;

    /**
     * Builds a state-1 task and fills receiver at once. Case 1 of invoke reuses this constructor,
     * so the stored MutableBoolean is carried forward rather than the SettingsScreen argument.
     */
    public UsageLogTask(final MutableBoolean mutableBoolean, final DialogBuilder dialogBuilder, final WidgetSettings widgetSettings, final Continuation continuation) {
        super(3, continuation);
        state = 1;
        this.receiver = mutableBoolean;
        this.payload = dialogBuilder;
        this.source = widgetSettings;
    }

    @Override
    public final Object invoke(final Object scopeArg, final Object viewArg, final Object continuationArg) {
        // Each branch runs a new task instead of this one, so the stored fields are never changed
        // and each call gets its own receiver.
        switch (state) {
            case 0: {
                final ItemHolder2 holder = (ItemHolder2) scopeArg;
                final View view = (View) viewArg;
                final Continuation continuation = (Continuation) continuationArg;
                // Here the source is passed first to the four-argument constructor, which leaves
                // receiver null until the next line sets it to holder.
                final UsageLogTask task = new UsageLogTask((WidgetSettings) this.source, (CalendarWidget) this.payload, continuation, 0);
                task.receiver = holder;
                final Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                final SettingsScreen screen = (SettingsScreen) scopeArg;
                final View view = (View) viewArg;
                final Continuation continuation = (Continuation) continuationArg;
                final UsageLogTask task = new UsageLogTask((MutableBoolean) this.receiver, (DialogBuilder) this.payload, (WidgetSettings) this.source, continuation);
                final Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                final ItemHolder2 holder = (ItemHolder2) scopeArg;
                final View view = (View) viewArg;
                final Continuation continuation = (Continuation) continuationArg;
                final UsageLogTask task = new UsageLogTask((ContentDialogHolder) this.source, (Function1) this.payload, continuation, 2);
                task.receiver = holder;
                final Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                final ItemHolder2 holder = (ItemHolder2) scopeArg;
                final View view = (View) viewArg;
                final Continuation continuation = (Continuation) continuationArg;
                final UsageLogTask task = new UsageLogTask((SelectedValue) this.source, (Function1) this.payload, continuation, 3);
                task.receiver = holder;
                final Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            // Any state other than 0 to 3 lands here, and the new task gets state 4, which
            // invokeSuspend also sends to its default branch.
            default: {
                final SettingsScreen screen = (SettingsScreen) scopeArg;
                final View view = (View) viewArg;
                final Continuation continuation = (Continuation) continuationArg;
                final UsageLogTask task = new UsageLogTask((SupportMailer) this.source, (String) this.payload, continuation, 4);
                task.receiver = screen;
                final Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {

        switch (state) {
            case 0: {
                final ActionOwner actionOwner = (ItemHolder2) receiver;
                // throwOnFailure rethrows when result holds a Kotlin Result failure, so a failed
                // resume runs no action. Every branch makes this check before it acts.
                ResultKt.throwOnFailure(result);
                // Starts a LauncherSuspendLambda4 through LaunchDefaults in the owner's scope,
                // passing it the widget settings, the calendar widget and the owner.
                LaunchDefaults.launch$default(actionOwner.scope, null, null, new LauncherSuspendLambda4((WidgetSettings) source, (CalendarWidget) payload, actionOwner, null, 7), 3, null);
                return Unit.INSTANCE;
            }
            case 1: {
                // The failure check comes before the flag is written, so a failed result leaves
                // the MutableBoolean unchanged.
                ResultKt.throwOnFailure(result);
                ((MutableBoolean) receiver).value = true;
                final DialogBuilder dialogBuilder = (DialogBuilder) payload;
                CoreUtils.refreshIfChanged(((WidgetSettings) source).calendarId, dialogBuilder.key, false, null, 4);
                return Unit.INSTANCE;
            }
            case 2: {
                final ActionOwner actionOwner = (ItemHolder2) receiver;
                ResultKt.throwOnFailure(result);
                // Passes the holder's dialog to ByteArrayFormatter.openUrl with the owner's
                // activity and logs the event before any callback runs.
                ByteArrayFormatter.openUrl(actionOwner.activity, ((ContentDialogHolder) source).dialog);
                Analytics.logEvent("changelog_blogpost_opened");
                final Function1 action = (Function1) payload;
                // A null payload just skips the callback; the open call and the analytics event
                // have already happened.
                if (action != null) {
                    action.run(((ContentDialogHolder) source));
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final ActionOwner actionOwner = (ItemHolder2) receiver;
                ResultKt.throwOnFailure(result);
                // Follows the same order as state 2, but opens the SelectedValue's value and hands
                // the SelectedValue itself to the callback.
                ByteArrayFormatter.openUrl(actionOwner.activity, ((SelectedValue) source).value);
                Analytics.logEvent("changelog_blogpost_opened");
                final Function1 action = (Function1) payload;
                if (action != null) {
                    action.run(((SelectedValue) source));
                }
                return Unit.INSTANCE;
            }
            default: {
                // Covers state 4: the payload string goes to SupportMailer.launchEmailIntent along
                // with the fixed subject text.
                final ActionOwner actionOwner = (SettingsScreen) receiver;
                ResultKt.throwOnFailure(result);
                ((SupportMailer) source).launchEmailIntent(actionOwner.activity, "App usage debug information", (String) payload, null);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * invoke uses this constructor for states 0, 2, 3 and 4. It leaves receiver null, and invoke
     * assigns receiver right after construction.
     */
    public UsageLogTask(final Object source, final Object payload, final Continuation continuation, final int state) {
        super(3, continuation);
        this.state = state;
        this.source = source;
        this.payload = payload;
    }
}
