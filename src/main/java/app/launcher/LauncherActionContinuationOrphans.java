/*
 * Runs one of several dialog and settings button actions, picked by variant. The tapped holder or
 * view and a value fixed at build time (captured) feed the action. invoke, as a three-argument
 * function, starts no coroutine machinery. It builds a fresh continuation of the same variant,
 * puts the holder or view into its subject, and runs that continuation's invokeSuspend at once
 * with Unit as the result. Some variants run in LauncherActionContinuation and some in this class.
 * Here invokeSuspend casts subject and captured to the variant's types, checks the result, then
 * acts or launches follow-up work in the owner's scope.
 */
package app.launcher;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.backup.widgets.WidgetRestorer;
import dralalio.launcher.themes.ArtistInformation;

import com.google.android.material.textfield.TextInputLayout;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;

/**
 * The variants of the shrinker-merged LauncherActionContinuation that no live caller constructs
 * (its callers build 3 and 4, DialogStepRunner, and 9, ActionDispatcher2), moved word for word.
 */
public final class LauncherActionContinuationOrphans extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Picks the branch in both invoke and invokeSuspend, so one variant number must mean the same
     * casts for subject and captured in both switches.
     */
    public final int variant;
    /**
     * Fixed at construction; its type depends on variant, for example the String to copy for 14 or
     * the Function3 check for 16.
     */
    public final Object captured;
    /**
     * Mutable because the three-argument constructor leaves it null and invoke fills it after
     * construction; it must hold the holder or view before invokeSuspend reads it.
     */
    public Object subject;

    /**
     * Passes arity 3 to SuspendLambda to match Function3; subject stays null here, so the caller
     * has to set it.
     */
    public LauncherActionContinuationOrphans(Object captured, Continuation continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object holderArg, Object viewArg, Object continuationArg) {
        // Every branch returns Unit right after the handoff, so any value the invoked body
        // produces is dropped.
        switch (variant) {
            case 0:
                {
                    // holderArg becomes the new action's subject; viewArg is not read in this
                    // branch.
                    ItemHolder holder = (ItemHolder) holderArg;
                    Continuation continuation = (Continuation) continuationArg;
                    // Variant 0's body runs in LauncherActionContinuation, not in the case 0 of
                    // invokeSuspend below.
                    LauncherActionContinuation action = new LauncherActionContinuation((ArtistInformation) captured, continuation, 0);
                    action.subject = holder;
                    Unit unit = Unit.INSTANCE;
                    // Unit is handed over as a plain success value, so the body's result check
                    // lets it proceed.
                    action.invokeSuspend(unit);
                    return unit;
                }
            // holderArg and viewArg are not read here; the new instance takes this instance's own
            // subject as its callback, through the four-argument constructor.
            case 1:
                {
                    Continuation continuation = (Continuation) continuationArg;
                    LauncherActionContinuationOrphans action = new LauncherActionContinuationOrphans((Function1) subject,
                            (ContentDialogHolder) captured, continuation, 1);
                    Unit unit = Unit.INSTANCE;
                    action.invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    Continuation continuation = (Continuation) continuationArg;
                    LauncherActionContinuationOrphans action = new LauncherActionContinuationOrphans((Function1) subject,
                            (SelectedValue) captured, continuation, 2);
                    Unit unit = Unit.INSTANCE;
                    action.invokeSuspend(unit);
                    return unit;
                }
            // For 5 and 10 the tapped view, not the holder, becomes the subject.
            case 5:
                {
                    View view = (View) viewArg;
                    Continuation continuation = (Continuation) continuationArg;
                    LauncherActionContinuation action = new LauncherActionContinuation((PrefsHolder) captured,
                            continuation, 5);
                    action.subject = view;
                    Unit unit = Unit.INSTANCE;
                    action.invokeSuspend(unit);
                    return unit;
                }
            case 6:
                {
                    ActionDialogHolder holder = (ActionDialogHolder) holderArg;
                    Continuation continuation = (Continuation) continuationArg;
                    LauncherActionContinuation action = new LauncherActionContinuation((PrefsHolder) captured,
                            continuation, 6);
                    action.subject = holder;
                    Unit unit = Unit.INSTANCE;
                    action.invokeSuspend(unit);
                    return unit;
                }
            case 7:
                {
                    ActionDialogHolder holder = (ActionDialogHolder) holderArg;
                    Continuation continuation = (Continuation) continuationArg;
                    LauncherActionContinuation action = new LauncherActionContinuation((MailHolder) captured, continuation, 7);
                    action.subject = holder;
                    Unit unit = Unit.INSTANCE;
                    action.invokeSuspend(unit);
                    return unit;
                }
            case 8:
                {
                    ActionDialogHolder holder = (ActionDialogHolder) holderArg;
                    Continuation continuation = (Continuation) continuationArg;
                    LauncherActionContinuation action = new LauncherActionContinuation((InviteAcceptPresenter) captured,
                            continuation, 8);
                    action.subject = holder;
                    Unit unit = Unit.INSTANCE;
                    action.invokeSuspend(unit);
                    return unit;
                }
            case 10:
                {
                    View view = (View) viewArg;
                    Continuation continuation = (Continuation) continuationArg;
                    LauncherActionContinuation action = new LauncherActionContinuation((BadgingDialogPresenter) captured,
                            continuation, 10);
                    action.subject = view;
                    Unit unit = Unit.INSTANCE;
                    action.invokeSuspend(unit);
                    return unit;
                }
            // As in 1, 2, 15 and 17, the subject comes from this instance and the captured value
            // from captured, not from the call's arguments.
            case 11:
                {
                    Continuation continuation = (Continuation) continuationArg;
                    LauncherActionContinuationOrphans action = new LauncherActionContinuationOrphans((OnboardingManager) subject,
                            (View) captured, continuation, 11);
                    Unit unit = Unit.INSTANCE;
                    action.invokeSuspend(unit);
                    return unit;
                }
            case 12:
                {
                    ActionDialogHolder holder = (ActionDialogHolder) holderArg;
                    Continuation continuation = (Continuation) continuationArg;
                    LauncherActionContinuation action = new LauncherActionContinuation((DialogPresenter) captured,
                            continuation, 12);
                    action.subject = holder;
                    Unit unit = Unit.INSTANCE;
                    action.invokeSuspend(unit);
                    return unit;
                }
            case 13:
                {
                    ItemHolder holder = (ItemHolder) holderArg;
                    Continuation continuation = (Continuation) continuationArg;
                    LauncherActionContinuation action = new LauncherActionContinuation((InViewScheduler) captured, continuation, 13);
                    action.subject = holder;
                    Unit unit = Unit.INSTANCE;
                    action.invokeSuspend(unit);
                    return unit;
                }
            case 14:
                {
                    ActionDialogHolder holder = (ActionDialogHolder) holderArg;
                    Continuation continuation = (Continuation) continuationArg;
                    LauncherActionContinuation action = new LauncherActionContinuation((String) captured, continuation, 14);
                    action.subject = holder;
                    Unit unit = Unit.INSTANCE;
                    action.invokeSuspend(unit);
                    return unit;
                }
            case 15:
                {
                    Continuation continuation = (Continuation) continuationArg;
                    LauncherActionContinuation action = new LauncherActionContinuation((BreakerHost) subject,
                            (Context) captured, continuation, 15);
                    Unit unit = Unit.INSTANCE;
                    action.invokeSuspend(unit);
                    return unit;
                }
            case 16:
                {
                    ItemHolder holder = (ItemHolder) holderArg;
                    Continuation continuation = (Continuation) continuationArg;
                    // Variant 16 keeps its body in this class: the new instance runs its own case
                    // 16 below with the holder as subject.
                    LauncherActionContinuationOrphans action = new LauncherActionContinuationOrphans((Function3) captured, continuation, 16);
                    action.subject = holder;
                    Unit unit = Unit.INSTANCE;
                    action.invokeSuspend(unit);
                    return unit;
                }
            case 17:
                {
                    Continuation continuation = (Continuation) continuationArg;
                    LauncherActionContinuation action = new LauncherActionContinuation((WeatherLocationRepository) subject,
                            (ListEntry) captured, continuation, 17);
                    Unit unit = Unit.INSTANCE;
                    action.invokeSuspend(unit);
                    return unit;
                }
            // Numbers not listed above land here and build variant 18, carrying this instance's
            // subject and captured value.
            default:
                {
                    Continuation continuation = (Continuation) continuationArg;
                    LauncherActionContinuation action = new LauncherActionContinuation((WidgetRestorer) subject,
                            (ClassSourceRecord) captured, continuation, 18);
                    Unit unit = Unit.INSTANCE;
                    action.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    /**
     * Most branches call throwOnFailure first, so a failure passed in as result is thrown before
     * any side effect; variant 2 passes result on unchecked.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        int i = variant;
        Unit unit = Unit.INSTANCE;
        Object value = captured;
        switch (i) {
            // Opens the artist's link in whatever app handles a VIEW intent, from the holder's
            // activity; with no anchor view passed, any error is shown without one.
            case 0:
                {
                    DialogBuilder holder = (ItemHolder) subject;
                    ResultKt.throwOnFailure(result);
                    HostActivity activity = holder.activity;
                    String link = ((ArtistInformation) value).link;
                    AndroidCompat.startActivityOrShowError(new Intent("android.intent.action.VIEW",
                            Uri.parse(link)), activity, null);
                    return unit;
                }
            // A null callback makes this a no-op that still returns Unit.
            case 1:
                {
                    ResultKt.throwOnFailure(result);
                    Function1 callback = (Function1) subject;
                    if (callback != null) {
                        callback.invoke((ContentDialogHolder) value);
                    }
                    return unit;
                }
            case 2:
                // Variant 2's body is LauncherActionContinuation's own.
                return new LauncherActionContinuation(subject, value, null, 2).invokeSuspend(result);
            // The tapped view is handed on to openUpdateLink, so whatever that opens is anchored
            // on the view that was tapped.
            case 5:
                {
                    View view = (View) subject;
                    ResultKt.throwOnFailure(result);
                    ((ScreenHost) ((PrefsHolder) value).host).openUpdateLink(view);
                    return unit;
                }
            // Clears the owner's open-dialog reference before launching AsyncBlock.
            case 6:
                {
                    DialogBuilder holder = (ActionDialogHolder) subject;
                    ResultKt.throwOnFailure(result);
                    ((DialogOwner) holder.owner).openDialog = null;
                    PrefsHolder prefsHolder = (PrefsHolder) value;
                    // Mask 3 sets bits 1 and 2, so launch$default swaps the null context for the
                    // empty context and the null start for the default start.
                    LaunchDefaults.launch$default(prefsHolder.uiScope, null, null, new AsyncBlock(prefsHolder, null, 0), 3, null);
                    return unit;
                }
            // Logs the event and then starts a mail to support.
            case 7:
                {
                    DialogBuilder holder = (ActionDialogHolder) subject;
                    ResultKt.throwOnFailure(result);
                    Analytics.logEvent(
                            "pref_contact_via_mail");
                    SupportMailer mailer = ((MailHolder) value).mailer;
                    Context context = holder.activity;
                    // The subject is a formatted string resource and the body is empty; the mail
                    // is started from the holder's activity.
                    mailer.launchEmailIntent(context, context.getString(R.string.mail_subject, "1.15.15"), "",
                            null);
                    return unit;
                }
            // Opens the system notification settings with the badging key highlighted, anchored on
            // the tapped view, then logs the positive choice.
            case 10:
                {
                    View view = (View) subject;
                    ResultKt.throwOnFailure(result);
                    BadgingDialogHost host = (BadgingDialogHost) ((BadgingDialogPresenter) value).host;
                    Intent intent = new Intent("android.settings.NOTIFICATION_SETTINGS");
                    // addHighlightKey adds notification_badging to the settings intent before it
                    // is started.
                    SettingsIntents.addHighlightKey(intent, "notification_badging");
                    AndroidCompat.startActivityOrShowError(intent, host.activity, view);
                    Analytics.logEvent(
                            "notif_badging_dialog_positive");
                    return unit;
                }
            // Sets the onboarding flag before the themes screen opens from the captured view, so
            // the flag is stored even if opening fails afterwards.
            case 11:
                {
                    ResultKt.throwOnFailure(result);
                    ((OnboardingManager) subject).setFlag(true, 262144L);
                    View view = (View) value;
                    ThemesActivityCompanion.open(view);
                    return unit;
                }
            // Hands the holder on to PresenterLaunchLambda kind 10 in the presenter's UI scope,
            // with the defaults described at case 6.
            case 12:
                {
                    ActionDialogHolder holder = (ActionDialogHolder) subject;
                    ResultKt.throwOnFailure(result);
                    DialogPresenter presenter = (DialogPresenter) value;
                    LaunchDefaults.launch$default(presenter.uiScope, null, null, new PresenterLaunchLambda(presenter, holder, null, 10), 3, null);
                    return unit;
                }
            // Same pattern as 12: the holder and scheduler go to SuspendTask kind 27, launched in
            // the scheduler's own scope.
            case 13:
                {
                    ItemHolder holder = (ItemHolder) subject;
                    ResultKt.throwOnFailure(result);
                    InViewScheduler scheduler = (InViewScheduler) value;
                    LaunchDefaults.launch$default(scheduler.scope, null, null, new SuspendTask(scheduler, holder, null, 27), 3, null);
                    return unit;
                }
            // Copies the captured text to the clipboard, using the text as the clip's label too,
            // then confirms with a short toast (0 is Toast.LENGTH_SHORT).
            case 14:
                {
                    DialogBuilder holder = (ActionDialogHolder) subject;
                    ResultKt.throwOnFailure(result);
                    Context context = holder.activity;
                    // The context comes from the holder's activity, so the clipboard service and
                    // the toast use that activity.
                    String text = (String) value;
                    ((ClipboardManager) context.getSystemService("clipboard"))
                            .setPrimaryClip(ClipData.newPlainText(text, text));
                    Toast.makeText(context, R.string.dialog_debug_copied_text_confirmation, 0).show();
                    return unit;
                }
            // Registers Action1 kind 22, built from the host and context, on the host.
            case 15:
                {
                    ResultKt.throwOnFailure(result);
                    BreakerHost host = (BreakerHost) subject;
                    Context context = (Context) value;
                    Action1 action = new Action1(22, host, context);
                    ((AppCompatHost) host).register(action);
                    return unit;
                }
            // Checks the dialog's text input: the captured Function3 gets the holder, its input
            // layout and its edit text, and a true answer closes the dialog.
            case 16:
                {
                    ItemHolder holder = (ItemHolder) subject;
                    ResultKt.throwOnFailure(result);
                    View container = holder.container;
                    // A dialog whose container is not set yet fails fast here instead of in the
                    // view lookups below.
                    if (container == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    View inputLayout = (TextInputLayout) container.findViewById(R.id.edit_text_input_layout);
                    EditText editText = (EditText) inputLayout.findViewById(R.id.edit_text);
                    // A false answer leaves the dialog open, so the user can correct the text and
                    // try again.
                    if ((Boolean) ((Function3) value).invoke(holder, inputLayout, editText)) {
                        holder.dismiss();
                    }
                    return unit;
                }
            // Variant 18 and any other unlisted number land here: the captured record goes to the
            // restorer's app widget system as an error to show.
            default:
                ResultKt.throwOnFailure(result);
                ((WidgetRestorer) subject).appWidgetSystem
                        .showError((ClassSourceRecord) value);
                return unit;
        }
    }

    /**
     * Sets subject at construction; invoke uses it where the subject comes from this instance
     * rather than from the call.
     */
    public LauncherActionContinuationOrphans(Object subject, Object captured, Continuation continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.subject = subject;
        this.captured = captured;
    }
}
