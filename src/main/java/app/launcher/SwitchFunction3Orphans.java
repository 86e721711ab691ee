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
 * The bodies of the shrinker-merged SwitchFunction3 that no live caller constructs (its callers build
 * 4 ConfigDialogAction, 9 TouchGestureTracker and 13 ActionDispatcher7's text colour mode dialog; 2 and
 * 8 only DialogStepRunnerOrphans and ActionDispatcher4Orphans, 14 only ActionDispatcher7Orphans);
 * captured and the three arguments must have the types the chosen body casts them to.
 */
public final class SwitchFunction3Orphans implements Function3 {
    // Selects which of the bundled lambda bodies invoke runs.
    public final int switchId;
    public final Object captured;

    public SwitchFunction3Orphans(int switchId, Object captured) {
        this.switchId = switchId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (switchId) {
            case 0: {
                StateHolder host = (StateHolder) captured;
                ReferenceHolder holder = (ReferenceHolder) p1;
                SelectionSource source = (SelectionSource) p2;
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
                    boolean blank = StringsKt.isBlank(val);
                    item = null;
                    // Blank text is turned into null so it skips parsing and reaches the
                    // clear-color path below.
                    if (blank) {
                        val = null;
                    }
                    if (val != null) {
                        item = Color.parseColor(val);
                    }
                } catch (IllegalArgumentException e) {
                    // An unparseable color string rejects the input by returning false and leaves
                    // the theme color unchanged.
                    return handled;
                }
                // A blank field clears the custom color by passing 0 rather than rejecting the
                // input.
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
                Uri parsed = Uri.parse(val);
                // Loading runs in the owner's scope; returning false keeps the dialog input
                // unaccepted while it happens.
                LaunchDefaults.launch$default(owner.ownerScope, null, null, new WidgetPreviewLoaderX(parsed, val, collector, owner, null, 7), 3, null);
                return false;
            }
            case 5: {
                PrivateSpaceSettings settings = (PrivateSpaceSettings) captured;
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
                // Replaces whatever end icon the layout had with a reset button whose click
                // handler gets the field and the captured string.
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
                // The updater slot is cleared before the owner, the order the lock release relies
                // on here.
                CreationLock.updater.set(host, null);
                host.setOwner(null);
                return Unit.INSTANCE;
            }
            case 8: {
                CommandHandler handler = (CommandHandler) captured;
                ActionOwner owner = (BindingHolder) p1;
                TextInputLayout input = (TextInputLayout) p2;
                String val = TextReader.readText((EditText) p3);
                String trimmed = StringsKt.trim(val).toString();
                Uri parsed = Uri.parse(trimmed);
                UrlHandler urlHandler = handler.homeActivity.urlHandler;
                // A null handler is passed through unchanged, so a missing url handler fails here
                // instead of counting as not allowed.
                boolean allowed = (urlHandler == null ? null : urlHandler).canHandle(parsed);
                // Rejected input shows an error on the layout and returns false; accepted input is
                // returned without clearing a previous error.
                if (!allowed) {
                    input.setError(owner.context.getString(R.string.error_unknown));
                }
                return allowed;
            }
            case 10: {
                Function3 callback = (Function3) captured;
                ReferenceHolder holder = (ReferenceHolder) p1;
                SelectionSource source = (SelectionSource) p2;
                List selected = (List) p3;
                // Forwards the single element to the wrapped callback; a null callback makes a
                // valid selection a no-op, while any other size throws.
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
                target.reload();
                return Unit.INSTANCE;
            }
            case 12: {
                Ref.ObjectRef ref = (Ref.ObjectRef) captured;
                BindingHolder binding = (BindingHolder) p1;
                TextInputLayout input = (TextInputLayout) p2;
                String val = TextReader.readText((EditText) p3);
                String trimmed = StringsKt.trim(val).toString();
                // Unparseable or empty text stores 5000 instead of failing, and the input is
                // always accepted.
                ref.value = StringUtils.parseLongOrDefault(trimmed, 5000);
                return true;
            }
            default: {
                SurveyStepFortyNine step = (SurveyStepFortyNine) captured;
                ReferenceHolder holder = (ReferenceHolder) p1;
                SelectionSource source = (SelectionSource) p2;
                java.lang.Integer val = (java.lang.Integer) p3;
                int increment = val;
                // -1 is written straight to the preference without creating a panel task.
                if (increment == (-1)) {
                    PreferenceWriter writer = step.context;
                    DelegatedProperty property = SurveyStepFortyNine.sources[0];
                    writer.write(val);
                } else {
                    PanelCreationTask task = new PanelCreationTask(step, increment, 1);
                    BreakerHost host = step.host;
                    // Values 4 and 6 route the task through the host as a deferred action with
                    // different modes; every other value runs it at once.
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

    /**
     * Shorthand for body 7; marker is not stored, only the lock is captured.
     */
    public SwitchFunction3Orphans(CreationLock host, CompletionMarker marker) {
        this.switchId = 7;
        this.captured = host;
    }
}
