/*
 * Runs one of several three-argument callback bodies chosen by switchId. Each body casts captured
 * and p1 to p3 to the types it expects, so a wrong combination fails with ClassCastException at
 * the first cast that does not fit. Cases 2, 3, 8 and 12 read an EditText through TextReader and
 * return a Boolean that says whether the entered text was taken. Other cases start coroutines
 * through LaunchDefaults, route actions to a host, or reset state, and return Unit.
 */
package app.launcher;

import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import dralalio.launcher.R;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Ref;

/**
 * The bodies of the shrinker-merged SwitchFunction3 that no live caller constructs (its live caller,
 * ActionDispatcher7's text colour mode dialog, builds 13; 2, 4 and 8 are built only from dialogs no
 * live caller opens (DialogStepRunnerOrphans, ConfigDialogAction's font list via SelectionAction,
 * ActionDispatcher4Orphans), 9 by TouchGestureTracker of the never-built SheetTileAdapter, 14 by
 * ActionDispatcher7Orphans); captured and the three arguments must have the types the body casts.
 */
public final class SwitchFunction3Orphans implements Function3 {
    // Selects which of the bundled lambda bodies invoke runs.
    public final int switchId;
    /**
     * The value the chosen body closes over; its runtime type must match that case's cast, for
     * example a Navigator for case 2 or a Ref.ObjectRef for case 12.
     */
    public final Object captured;

    /**
     * Stores the pair without checking it, so a mismatched pair is only noticed when invoke runs
     * that case.
     */
    public SwitchFunction3Orphans(int switchId, Object captured) {
        this.switchId = switchId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Any switchId outside 0 to 12 ends in the default body, which expects a
        // SurveyStepFortyNine as captured and an Integer as p3.
        switch (switchId) {
            case 0: {
                StateHolder host = (StateHolder) captured;
                ReferenceHolder holder = (ReferenceHolder) p1;
                SelectionSource source = (SelectionSource) p2;
                // Clears the pending value on the controller's current job, and does nothing when
                // getJob returns null.
                BaseHolder res = ((HolderProvider) host.controller).getJob();
                if (res != null) {
                    res.pending = null;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ActionDispatcher5 dispatch = (ActionDispatcher5) captured;
                Throwable error = (Throwable) p1;
                ResumeContext context = (ResumeContext) p3;
                // Hands only the throwable to the dispatcher's invoke5.
                dispatch.invoke5(error);
                return Unit.INSTANCE;
            }
            case 2: {
                Navigator navigator = (Navigator) captured;
                BindingHolder binding = (BindingHolder) p1;
                TextInputLayout input = (TextInputLayout) p2;
                String val = TextReader.readText((EditText) p3);
                boolean handled = false;
                Integer item;
                try {
                    // Whitespace-only input counts as no colour: val becomes null, item stays
                    // null, and the custom colour is set to 0 below.
                    boolean blank = StringsKt.isBlank(val);
                    item = null;
                    if (blank) {
                        val = null;
                    }
                    if (val != null) {
                        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", so
                        // "#FF0000" gives 0xFFFF0000, while malformed text such as "#12" throws
                        // IllegalArgumentException.
                        item = Color.parseColor(val);
                    }
                } catch (IllegalArgumentException e) {
                    // Unparsable text returns false before any colour is set, so the theme keeps
                    // its current colour.
                    return handled;
                }
                // No colour becomes 0, the fully transparent colour int. It is passed with false
                // as setCustomColor's second argument.
                int targetColor = item != null ? item.intValue() : 0;
                ((dralalio.launcher.theming.ThemeManager) navigator).setCustomColor(targetColor, false);
                handled = true;
                return handled;
            }
            case 3: {
                DebugInfoCollector collector = (DebugInfoCollector) captured;
                ActionOwner owner = (BindingHolder) p1;
                TextInputLayout input = (TextInputLayout) p2;
                String val = TextReader.readText((EditText) p3);
                // The raw text is parsed as typed, without the trimming that case 8 applies.
                // Loading runs in a coroutine on the owner's scope, so this returns false at once,
                // whatever the load later does.
                Uri parsed = Uri.parse(val);
                LaunchDefaults.launch$default(owner.ownerScope, null, null, new WidgetPreviewLoaderXOrphans(parsed, val, collector, owner, null, 7), 3, null);
                return false;
            }
            case 4: {
                dralalio.launcher.text.FontController callback = (dralalio.launcher.text.FontController) captured;
                BaseHolder holder = (ReferenceHolder) p1;
                SelectionSource source = (SelectionSource) p2;
                List selected = (List) p3;
                // Accepts either one selection, or two of which exactly one is the hybrid mode
                // icon. Any other count throws IllegalStateException; for example, three
                // selections give "Invalid number of selections: 3".
                int size = selected.size();
                PreferenceItem pref;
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
                            // A second selection that is not the hybrid icon means two real
                            // choices, which is rejected.
                            if (found != 0) {
                                throw new IllegalArgumentException("Collection contains more than one matching element.");
                            }
                            match = candidate;
                            found = 1;
                        }
                    }
                    // Reached when both selections equal HybridModeIcon. For [HybridModeIcon,
                    // FontFileTarget], by contrast, match is the FontFileTarget.
                    if (found == 0) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    pref = (PreferenceItem) match;
                } else {
                    // With exactly one element, single returns that element.
                    pref = (PreferenceItem) CollectionsKt.single(selected);
                }
                // The hybrid icon and a stock font route a FontSelectionAction to the host, with
                // mode 0 or 1 respectively. A font file is imported in a coroutine. Any other item
                // type does nothing.
                if (pref instanceof HybridModeIcon) {
                    BreakerHostExtKt.routeIntent(callback.host, new FontSelectionAction(callback, 0));
                } else if (pref instanceof FontFileTarget) {
                    // The holder is reset before the import starts, not after it finishes.
                    holder.reset();
                    LaunchDefaults.launch$default(callback.scope, null, null, new FontFileImportTask(callback, (FontFileTarget) pref, null, 15), 3, null);
                } else if (pref instanceof FontStockTarget) {
                    BreakerHostExtKt.routeIntent(callback.host, new FontSelectionAction(callback, 1));
                }
                return Unit.INSTANCE;
            }
            case 5: {
                PrivateSpaceSettings settings = (PrivateSpaceSettings) captured;
                // p3 must be a non-null Boolean: the getClass call below throws
                // NullPointerException for null, and the boolean's value plays no part in the
                // block that is launched.
                SwitchRow row = (SwitchRow) p1;
                View view = (View) p2;
                ((Boolean) p3).getClass();
                LaunchDefaults.launch$default(settings.coroutineScope, null, null, new PrivateSpaceBlock(settings, null, 4), 3, null);
                return Unit.INSTANCE;
            }
            case 6: {
                String pref = (String) captured;
                BindingHolder binding = (BindingHolder) p1;
                TextInputLayout input = (TextInputLayout) p2;
                EditText text = (EditText) p3;
                // End icon mode -1 is TextInputLayout's custom mode, which lets the description,
                // drawable and click listener set next take effect. A click runs ClickHandler case
                // 6 with this field and the captured pref string.
                input.setEndIconMode(-1);
                input.setEndIconContentDescription(input.getContext().getString(R.string.button_reset));
                input.setEndIconDrawable(input.getContext().getDrawable(R.drawable.ic_ip_act_replay));
                input.setEndIconOnClickListener(new ClickHandler(6, text, pref));
                return Unit.INSTANCE;
            }
            case 7: {
                CreationLock host = (CreationLock) captured;
                Throwable error = (Throwable) p1;
                Unit value = (Unit) p2;
                ResumeContext context = (ResumeContext) p3;
                // Sets the field that CreationLock.updater manages to null, then clears the owner;
                // the throwable and value are not consulted.
                CreationLock.updater.set(host, null);
                host.setOwner(null);
                return Unit.INSTANCE;
            }
            case 8: {
                CommandHandler handler = (CommandHandler) captured;
                ActionOwner owner = (BindingHolder) p1;
                TextInputLayout input = (TextInputLayout) p2;
                String val = TextReader.readText((EditText) p3);
                // Surrounding whitespace is trimmed before parsing, so text typed with a trailing
                // space is checked without it.
                String trimmed = StringsKt.trim(val).toString();
                Uri parsed = Uri.parse(trimmed);
                UrlHandler urlHandler = handler.homeActivity.urlHandler;
                boolean allowed = (urlHandler == null ? null : urlHandler).canHandle(parsed);
                // When the URL handler refuses the URI, the field shows the generic unknown-error
                // string, and the same false is returned.
                if (!allowed) {
                    input.setError(owner.context.getString(R.string.error_unknown));
                }
                return allowed;
            }
            case 9: {
                TouchHandler handler = (TouchHandler) captured;
                View base = (View) p1;
                MotionEvent event = (MotionEvent) p2;
                TouchHandlerScope scope = (TouchHandlerScope) p3;
                // Action 0 is MotionEvent.ACTION_DOWN, so only the first touch of a gesture clears
                // the pressed state; false is returned for every event.
                if (event.getAction() == 0) {
                    ((PressStateHandler) handler.press).setPressedState(base, false);
                }
                return false;
            }
            case 10: {
                Function3 callback = (Function3) captured;
                ReferenceHolder holder = (ReferenceHolder) p1;
                SelectionSource source = (SelectionSource) p2;
                List selected = (List) p3;
                // Narrows a list selection to one item for the captured callback, and a null
                // callback makes this a no-op. Any other size throws; for example, a list of 3
                // gives "... is 3 instead of 1".
                if (selected.size() == 1) {
                    if (callback != null) {
                        callback.invoke(holder, source, CollectionsKt.first(selected));
                    }
                    return Unit.INSTANCE;
                }
                java.lang.StringBuilder message = new java.lang.StringBuilder();
                message.append("Single selection failed: ");
                message.append("Selection size of ");
                message.append(holder);
                message.append(" is ");
                message.append(selected.size());
                message.append(" instead of 1");
                throw new IllegalStateException(message.toString().toString());
            }
            case 11: {
                ReloadTarget target = (ReloadTarget) captured;
                Throwable error = (Throwable) p1;
                Unit value = (Unit) p2;
                ResumeContext context = (ResumeContext) p3;
                // Reloads the target whatever throwable or value arrives.
                target.reload();
                return Unit.INSTANCE;
            }
            case 12: {
                Ref.ObjectRef ref = (Ref.ObjectRef) captured;
                BindingHolder binding = (BindingHolder) p1;
                TextInputLayout input = (TextInputLayout) p2;
                String val = TextReader.readText((EditText) p3);
                String trimmed = StringsKt.trim(val).toString();
                // Stores the trimmed text as a long in the shared ref, passing 5000 as the
                // fallback for parseLongOrDefault. The body returns true whatever was typed.
                ref.value = StringUtils.parseLongOrDefault(trimmed, 5000);
                return true;
            }
            default: {
                SurveyStepFortyNine step = (SurveyStepFortyNine) captured;
                ReferenceHolder holder = (ReferenceHolder) p1;
                SelectionSource source = (SelectionSource) p2;
                java.lang.Integer val = (java.lang.Integer) p3;
                int increment = val;
                // An increment of -1 is written through the step's preference writer as the
                // Integer itself. Any other value builds a PanelCreationTask: 4 and 6 route it
                // through the host as a DeferredTaskAction with mode 1 and 0, and every other
                // value executes it at once.
                if (increment == (-1)) {
                    PreferenceWriter writer = step.context;
                    DelegatedProperty property = SurveyStepFortyNine.sources[0];
                    writer.write(val);
                } else {
                    PanelCreationTask task = new PanelCreationTask(step, increment, 1);
                    BreakerHost host = step.host;
                    if (increment == 4) {
                        BreakerHostExtKt.routeIntent(host, new DeferredTaskAction(task, 1));
                    } else if (increment == 6) {
                        BreakerHostExtKt.routeIntent(host, new DeferredTaskAction(task, 0));
                    } else {
                        task.execute();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    public SwitchFunction3(CreationLock host, CompletionMarker marker) {
        this.switchId = 7;
        this.captured = host;
    }
}
