/*
 * Bundles the callbacks that app code passes around as Kotlin function objects. The two-argument
 * invoke picks a branch by type: it opens the news-group link, hands a fixed object back to a Koin
 * scope, or resumes a suspended confirmation with the chosen result.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.R;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Several callbacks in one class. Made with three captured values and a kind, it is the
 * three-argument callback of an Anycons variant pick or the calendar filter dialog; made with a
 * type and a target, it is the two-argument callback whose event, continuation and target are cast
 * to the types that branch expects.
 */
public final class ActionHandler implements Function2, Function3 {
    public final int kind;
    public final Object p0;
    public final Object p1;
    public final Object p2;
    public final int type;
    public final Object target;

    /**
     * Three-argument form: it keeps the captured values and kind, and leaves type at 0 and target
     * at null.
     */
    public ActionHandler(Object p0, Object p1, Object p2, int i) {
        this.kind = i;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.type = 0;
        this.target = null;
    }

    /**
     * Two-argument form: type selects the branch in invoke(event, continuation), and target is the
     * value that branch casts and uses; the captured values stay null.
     */
    public ActionHandler(int type, Object target) {
        this.type = type;
        this.target = target;
        this.kind = 0;
        this.p0 = null;
        this.p1 = null;
        this.p2 = null;
    }

    @Override // app.launcher.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object event, Object continuation) {
        switch (this.type) {
            case 0: {
                ActionOwner owner = (ActionOwner) event;
                View view = (View) continuation;
                Context context = owner.context;
                View view1 = (View) this.target;
                // The link comes from a string resource and opens through a plain ACTION_VIEW
                // intent; the target view goes to startActivityOrShowError along with the context.
                String link = context.getString(R.string.telegram_news_group_link);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                AndroidCompat.startActivityOrShowError(intent, context, view1);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Scope events = (Scope) event;
                ParametersHolder trigger = (ParametersHolder) continuation;
                // The scope and the parameters are ignored, so every resolution through this
                // definition returns the same captured target instance.
                return this.target;
            }
            // Every type other than 0 and 1 lands here, and target must be the
            // CancellableContinuationImpl that is waiting for a ConfirmResult.
            default: {
                ItemHolder2 holder = (ItemHolder2) event;
                ConfirmResult result = (ConfirmResult) continuation;
                CancellableContinuationImpl continuationHolder = (CancellableContinuationImpl) this.target;
                // The continuation is resumed at most once. If it has already completed through
                // cancellation, the result is dropped silently. If it has completed in any other
                // way, the result arrived a second time, so it is only logged and not delivered.
                if (continuationHolder.isCompleted()) {
                    if (!continuationHolder.isCancelled()) {
                        ErrorLogger.log(new IllegalStateException("Continuation was resumed twice (result=" + result + ")"));
                    }
                } else {
                    continuationHolder.resumeWith(result);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
