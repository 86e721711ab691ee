/*
 * Coroutine body with two modes picked by label, which the chosen constructor fixes. Mode 0
 * receives a CoroutineScope through create and launches two ArtistImageLoader jobs for one item
 * and artist, one per image view. Mode 1 runs an action on a collector while holding the launcher
 * model's lock, then re-registers an update callback with a section loader. invoke always runs a
 * fresh copy made by create, never this instance.
 */
package app.launcher;

import androidx.appcompat.widget.AppCompatImageView;

import dralalio.launcher.themes.ArtistInformation;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

public final class ArtistImageCoroutine extends ActionContext implements Function2<Object, Object, Object> {
    // Selects which of the two coroutine bodies this instance runs.
    public final int label;
    /**
     * Holds the CoroutineScope passed to create in mode 0, or the LauncherModel in mode 1.
     */
    public Object result;
    /**
     * These four slots are shared by both modes: in mode 0 they hold the item, the artist and the
     * two image views; in mode 1 the action, the collector, the section loader and the update
     * callback, in that order.
     */
    public final Object artistStore;
    public final Object artist;
    public final Object imageView;
    public final Object placeholderView;

    public ArtistImageCoroutine(LauncherModel launcherModel, Function1 action, ResultCollector collector,
            SectionLoader loader, UpdateCallback callback, Continuation continuation) {
        super(2, continuation);
        this.label = 1;
        this.result = launcherModel;
        this.artistStore = action;
        this.artist = collector;
        this.imageView = loader;
        this.placeholderView = callback;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (this.label) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) this.result;
                ResultKt.throwOnFailure(object);
                // The two launches differ only in the target view and in the final 0 or 1
                // argument.
                LaunchDefaults.launch$default(coroutineScope, null, null, new ArtistImageLoader((ItemHolder2) artistStore, (ArtistInformation) artist, (AppCompatImageView) imageView, null, 0), 3, null);
                // Only this second launch's value is returned; the first launch's value is
                // discarded.
                return LaunchDefaults.launch$default(coroutineScope, null, null, new ArtistImageLoader((ItemHolder2) artistStore, (ArtistInformation) artist, (AppCompatImageView) placeholderView, null, 1), 3, null);
            }
            default: {
                ResultKt.throwOnFailure(object);
                LauncherModel launcherModel = (LauncherModel) result;
                Object lock = launcherModel.lock;
                Function1 action = (Function1) artistStore;
                ResultCollector collector = (ResultCollector) artist;
                SectionLoader loader = (SectionLoader) imageView;
                UpdateCallback callback = (UpdateCallback) placeholderView;
                // Inside the model's lock, code that synchronizes on the same lock cannot run
                // between the action and the callback's re-registration.
                synchronized (lock) {
                    object = action.execute(collector);
                    // The callback is removed and added again only after the action has run.
                    loader.removeCallback(callback);
                    loader.addCallback(callback);
                }
                // Returns the action's own result rather than Unit.
                return object;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.label) {
            case 0:
                // Both modes take the same path: a fresh copy from create is run with Unit as its
                // resume value.
                return ((ArtistImageCoroutine) create(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ArtistImageCoroutine) create(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.label) {
            case 0: {
                ArtistImageCoroutine coroutine = new ArtistImageCoroutine((ItemHolder2) this.artistStore, (ArtistInformation) artist, (AppCompatImageView) imageView, (AppCompatImageView) placeholderView, continuation);
                // The scope is stored only in mode 0, where invokeSuspend reads it back from
                // result.
                coroutine.result = obj;
                return coroutine;
            }
            default:
                // In mode 1 the scope argument is not stored, so result keeps the LauncherModel.
                return new ArtistImageCoroutine((LauncherModel) result, (Function1) artistStore, (ResultCollector) artist, (SectionLoader) imageView, (UpdateCallback) placeholderView, continuation);
        }
    }

    public ArtistImageCoroutine(ItemHolder2 item, ArtistInformation artistInformation, AppCompatImageView appCompatImageView,
            AppCompatImageView appCompatImageView2, Continuation continuation) {
        super(2, continuation);
        this.label = 0;
        this.artistStore = item;
        this.artist = artistInformation;
        this.imageView = appCompatImageView;
        this.placeholderView = appCompatImageView2;
    }
}
