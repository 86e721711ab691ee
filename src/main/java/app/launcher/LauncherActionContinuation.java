/*
 * Runs one of several small click actions, chosen by an integer variant, as a Kotlin suspend
 * lambda that takes three arguments. A caller invokes the instance with two arguments and a
 * continuation. invoke then builds a new instance with the captured value, the variant and a
 * subject, taken either from an argument or from this instance, and calls invokeSuspend on it
 * directly with Unit. invokeSuspend switches on the same variant to copy text to the clipboard,
 * add an app to a blacklist, launch an invite coroutine, open an update link, save a weather
 * location or pass a value to a callback. An unknown variant throws IllegalArgumentException in
 * either method.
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
 * Click action shared by several dialogs and views. {@link #variant} selects the action;
 * {@link #invoke} copies the captured values into a fresh instance and runs it.
 */
public final class LauncherActionContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Selects the branch in both invoke and invokeSuspend, so both switches must cover the same
     * values.
     */
    public final int variant;
    /**
     * Fixed at construction, and its type depends on the variant: text for 3, an app item for 4, a
     * presenter for 8, a screen host for 9, a list entry for 17 and a selected value for 2.
     */
    public final Object captured;
    /**
     * Second operand, set either by the four-argument constructor or by invoke right after
     * construction; invokeSuspend casts it per variant, so it must be set before that call.
     */
    public Object subject;

    public LauncherActionContinuation(Object captured, Continuation continuation, int variant) {
        // The arity of 3 matches the three parameters of invoke.
        super(3, continuation);
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object holderArg, Object viewArg, Object continuationArg) {
        // Each branch runs a fresh instance, so this instance's subject is never overwritten and
        // the same action can be invoked again.
        switch (variant) {
            case 2:
            case 17:
                {
                    // As with variant 4, this instance's subject is carried over.
                    LauncherActionContinuation action = new LauncherActionContinuation(subject, captured, (Continuation) continuationArg, variant);
                    action.invokeSuspend(Unit.INSTANCE);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Only the holder argument is used here; viewArg is ignored.
                    DialogBuilder holder = (DialogBuilder) holderArg;
                    Continuation continuation = (Continuation) continuationArg;
                    LauncherActionContinuation action = new LauncherActionContinuation((CharSequence) captured, continuation, 3);
                    action.subject = holder;
                    Unit unit = Unit.INSTANCE;
                    action.invokeSuspend(unit);
                    return unit;
                }
            case 4:
                {
                    Continuation continuation = (Continuation) continuationArg;
                    LauncherActionContinuation action = new LauncherActionContinuation((EventDaoProvider) subject,
                            (AppItem) captured, continuation, 4);
                    Unit unit = Unit.INSTANCE;
                    action.invokeSuspend(unit);
                    return unit;
                }
            case 8:
                {
                    LauncherActionContinuation action = new LauncherActionContinuation(captured, (Continuation) continuationArg, 8);
                    // Stored without a cast; invokeSuspend later casts it to DialogBuilder.
                    action.subject = holderArg;
                    action.invokeSuspend(Unit.INSTANCE);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    View view = (View) viewArg;
                    Continuation continuation = (Continuation) continuationArg;
                    LauncherActionContinuation action = new LauncherActionContinuation((ScreenHost) captured, continuation, 9);
                    // Here the view argument becomes the subject rather than the holder, so
                    // invokeSuspend can pass the clicked view to openUpdateLink.
                    action.subject = view;
                    Unit unit = Unit.INSTANCE;
                    action.invokeSuspend(unit);
                    return unit;
                }
            default:
                // Callers build only variants 3, 4 and 9; the others stand in LauncherActionContinuationOrphans.
                throw new IllegalArgumentException("No case " + variant);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = variant;
        Unit unit = Unit.INSTANCE;
        Object value = captured;
        switch (i) {
            case 2:
                {
                    // Rethrows when result is a Kotlin Result failure; invoke always passes Unit,
                    // so this does not throw on that path.
                    ResultKt.throwOnFailure(result);
                    Function1 callback = (Function1) subject;
                    // With a null subject, the action does nothing and still returns Unit.
                    if (callback != null) {
                        callback.invoke((SelectedValue) value);
                    }
                    return unit;
                }
            case 3:
                {
                    DialogBuilder holder = (DialogBuilder) subject;
                    ResultKt.throwOnFailure(result);
                    // The dialog holder's activity supplies both the clipboard service and the
                    // toast context.
                    Context context = holder.activity;
                    // The same text serves as both the label and the content of the plain-text
                    // clip.
                    CharSequence text = (CharSequence) value;
                    ((ClipboardManager) context.getSystemService("clipboard"))
                            .setPrimaryClip(ClipData.newPlainText(text, text));
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, R.string.dialog_debug_copied_text_confirmation, 0).show();
                    return unit;
                }
            case 4:
                {
                    // The subject is declared as EventDaoProvider but must actually be a
                    // BatchStore, or this cast throws ClassCastException.
                    ResultKt.throwOnFailure(result);
                    ((BatchStore) (EventDaoProvider) subject).blacklist
                            .add((AppItem) value);
                    return unit;
                }
            case 8:
                {
                    DialogBuilder holder = (DialogBuilder) subject;
                    ResultKt.throwOnFailure(result);
                    InviteAcceptPresenter presenter = (InviteAcceptPresenter) value;
                    // The launch does not block: this branch returns Unit at once, while
                    // InviteLaunchLambda, given the presenter and the dialog holder, runs in the
                    // presenter's uiScope.
                    LaunchDefaults.launch$default(presenter.uiScope, null, null, new InviteLaunchLambda(presenter, holder, null, 23), 3, null);
                    return unit;
                }
            case 9:
                {
                    View view = (View) subject;
                    ResultKt.throwOnFailure(result);
                    ((ScreenHost) value).openUpdateLink(view);
                    return unit;
                }
            case 17:
                {
                    ResultKt.throwOnFailure(result);
                    // The repository's resolver must be a WeatherPreferences for the save cast
                    // below to succeed.
                    AdapterState locationResolver = ((WeatherLocationRepository) subject).locationResolver;
                    ListEntry location = (ListEntry) value;
                    ((WeatherPreferences) locationResolver).saveLocation(location, false);
                    return unit;
                }
            default:
                // Callers build only variants 3, 4 and 9; the others stand in LauncherActionContinuationOrphans.
                throw new IllegalArgumentException("No case " + variant);
        }
    }

    /**
     * Used when the subject is already known at construction, as in variants 2, 4 and 17, so no
     * assignment to subject follows the call.
     */
    public LauncherActionContinuation(Object subject, Object captured, Continuation continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.subject = subject;
        this.captured = captured;
    }
}
