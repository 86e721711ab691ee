package app.launcher;

import android.view.MotionEvent;
import android.view.View;



import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bundles several three-argument lambda bodies in one class; switchId picks the body and captured
 * holds the single object that body closes over, so its runtime type must match the case chosen.
 */
public final class SwitchFunction3 implements Function3 {
    // Selects which of the bundled lambda bodies invoke runs.
    public final int switchId;
    public final Object captured;

    public SwitchFunction3(int switchId, Object captured) {
        this.switchId = switchId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (switchId) {
            case 4: {
                dralalio.launcher.text.FontController callback = (dralalio.launcher.text.FontController) captured;
                BaseHolder holder = (ReferenceHolder) p1;
                SelectionSource source = (SelectionSource) p2;
                List selected = (List) p3;
                int size = selected.size();
                PreferenceItem pref;
                // Exactly one selection is used directly; two are allowed only when one of them is
                // the hybrid mode icon; any other count throws.
                if (size != 1) {
                    if (size != 2) {
                        throw new IllegalStateException(("Invalid number of selections: " + selected.size()).toString());
                    }
                    // Picks the single selection that is not the hybrid mode icon.
                    Iterator iterator = selected.iterator();
                    Object match = null;
                    int found = 0;
                    while (iterator.hasNext()) {
                        Object candidate = iterator.next();
                        if (!Intrinsics.areEqual((PreferenceItem) candidate, HybridModeIcon.INSTANCE)) {
                            // A second non-icon element means the pair did not include the hybrid
                            // icon, which is rejected rather than picking one arbitrarily.
                            if (found != 0) {
                                throw new IllegalArgumentException("Collection contains more than one matching element.");
                            }
                            match = candidate;
                            found = 1;
                        }
                    }
                    // Two selections that both equal the hybrid icon leave nothing to pick and
                    // throw here.
                    if (found == 0) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    pref = (PreferenceItem) match;
                } else {
                    pref = (PreferenceItem) CollectionsKt.single(selected);
                }
                if (pref instanceof HybridModeIcon) {
                    BreakerHostExtKt.routeIntent(callback.host, new FontSelectionAction(callback, 0));
                } else if (pref instanceof FontFileTarget) {
                    // The holder is reset before the import starts, so it is cleared even if the
                    // import later fails.
                    holder.reset();
                    LaunchDefaults.launch$default(callback.scope, null, null, new FontFileImportTask(callback, (FontFileTarget) pref, null, 15), 3, null);
                } else if (pref instanceof FontStockTarget) {
                    BreakerHostExtKt.routeIntent(callback.host, new FontSelectionAction(callback, 1));
                }
                return Unit.INSTANCE;
            }
            case 9: {
                TouchHandler handler = (TouchHandler) captured;
                View base = (View) p1;
                MotionEvent event = (MotionEvent) p2;
                TouchHandlerScope scope = (TouchHandlerScope) p3;
                // Action 0 is ACTION_DOWN; only a press clears the pressed state, and false keeps
                // the event unconsumed.
                if (event.getAction() == 0) {
                    ((PressStateHandler) handler.press).setPressedState(base, false);
                }
                return false;
            }
            default:
            case 13: {
                ColorModeSource callback = (ColorModeSource) captured;
                ReferenceHolder holder = (ReferenceHolder) p1;
                SelectionSource source = (SelectionSource) p2;
                int selected = (Integer) p3;
                ((dralalio.launcher.theming.ThemeManager) callback.context).setDarkTextMode(selected, false);
                return Unit.INSTANCE;
            }
        }
    }
}
