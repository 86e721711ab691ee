package app.launcher;

import androidx.sqlite.SQLiteStatement;
import android.view.View;

import dralalio.launcher.ui.ToggleState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Single-method function whose behaviour is picked by caseIndex; receiver holds the case's
 * captured object and is cast to the type that case expects, so a caseIndex paired with the wrong
 * receiver type fails with ClassCastException at invoke time.
 */
public final class ActionDispatcher4 implements Function1 {
    public final int caseIndex;
    public final Object receiver;

    public ActionDispatcher4(int caseIndex, Object receiver) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 4: {
                ToggleState toggleState = (ToggleState) this.receiver;
                FirstStartFragment fragment = (FirstStartFragment) obj;
                // The negative button fades in over 300 ms if either flag is set, otherwise fades
                // out over 250 ms.
                if (toggleState.enabled || toggleState.visible) {
                    View view = fragment.negativeButton;
                    view.animate().alpha(1.0f).setInterpolator(Interpolators.FADE_IN).setDuration(300L);
                } else {
                    View view2 = fragment.negativeButton;
                    view2.animate().alpha(0.0f).setInterpolator(Interpolators.FADE_OUT).setDuration(250L);
                }
                return Unit.INSTANCE;
            }
            case 7:
                ((KustomVariableBridge) this.receiver).sendScreenState((Destination) obj);
                return Unit.INSTANCE;
            case 8:
                ((androidx.fragment.app.FragmentManager) this.receiver).beginTransaction().add(dralalio.launcher.R.id.fragment_container, new FirstStartFragment()).commitNow();
                return Unit.INSTANCE;
            case 9: {
                LookPreferences lookPreferences = (LookPreferences) this.receiver;
                ActivityHost wallpaperSource = lookPreferences.wallpaperSource;
                AppScope scope = lookPreferences.settingsContext.coroutineScope;
                wallpaperSource.refresh(scope);
                return Boolean.TRUE;
            }
            default:
            case 22: {
                ActionDispatcher4 dispatcher = (ActionDispatcher4) this.receiver;
                SQLiteStatement statement = (SQLiteStatement) obj;
                dispatcher.invoke(new StatementAction(statement));
                return Unit.INSTANCE;
            }
        }
    }
}
