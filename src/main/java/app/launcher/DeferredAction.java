/*
 * A suspend lambda started by a dialog tap. With kind 29 it reads the dialog, the ThemeColorPicker
 * and an IntRef holding the picked colour, and passes that colour to the picker's ThemeManager as
 * the primary colour before dismissing the dialog. create copies the captured values for each run,
 * and invoke starts that copy.
 */
package app.launcher;

import dralalio.launcher.theming.ThemeManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * Work a dialog's tap starts in a coroutine; kind picks it. Kind 29: the theme colour picked in
 * ThemeColorPicker's grid becomes the theme's primary colour and the dialog closes.
 */
public final class DeferredAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public DeferredAction(Object first, Object second, Object third, Continuation completion, int kind) {
        super(2, completion);
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumption result is rethrown here, before any work is done.
        ResultKt.throwOnFailure(result);
        if (this.kind != 29) {
            throw new IllegalArgumentException("No case " + this.kind);
        }
        // The casts assume kind 29's argument order: dialog first, picker second, colour holder
        // third.
        DialogBuilder dialog = (DialogBuilder) this.first;
        ThemeColorPicker picker = (ThemeColorPicker) this.second;
        ((ThemeManager) picker.themeState).primaryColorChange(((Ref.IntRef) this.third).element, false);
        // The dialog is dismissed only after the colour call returns, so if that call throws, the
        // dialog stays open.
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a fresh instance with the same captured values and kind, so each run has
        // its own continuation.
        return new DeferredAction(this.first, this.second, this.third, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeferredAction) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
