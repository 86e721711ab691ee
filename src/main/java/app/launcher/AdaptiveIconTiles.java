/*
 * Maps a collection of source items into launcher tile items inside a Kotlin coroutine lambda.
 * invoke builds a fresh instance bound to the given continuation through create, then runs
 * invokeSuspend with Unit. invokeSuspend walks sourceItems in order and treats each one as an
 * adaptive icon. It pairs that icon's background and foreground layers with the shared iconPath
 * and wraps the launcher item built against scope in an IconItem. The body has no suspension
 * points, so the whole list is produced in one call.
 */
package app.launcher;

import android.graphics.Path;
import android.graphics.drawable.AdaptiveIconDrawable;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;

public final class AdaptiveIconTiles extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Collection sourceItems;
    public final Path iconPath;
    public final AccountUpdater scope;

    public AdaptiveIconTiles(final Collection sourceItems, final Path iconPath, final AccountUpdater scope, final Continuation continuation) {
        super(2, continuation);
        this.sourceItems = sourceItems;
        this.iconPath = iconPath;
        this.scope = scope;
    }

    // Builds one launcher tile per adaptive icon in the source collection
    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final Iterable iterable = this.sourceItems;
        final Path iconPath = this.iconPath;
        final AccountUpdater scope = this.scope;
        // Pre-sizes the result to the source's size when it is a Collection, or to 10 otherwise.
        final Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (final Object next : iterable) {
            final AdaptiveIconDrawable adaptiveIcon = AdaptiveIconHelper.asAdaptiveIcon(next);
            collection.add(new IconItem(AppUtils.createLauncherItem(scope, new DrawablePair(adaptiveIcon.getBackground(), adaptiveIcon.getForeground(), true, iconPath), null, false, 2)));
        }
        return collection;
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        final CoroutineScope coroutineScope = (CoroutineScope) o;
        return ((AdaptiveIconTiles) this.create(coroutineScope, (Continuation) o1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // Copies the captured fields, so each invocation runs on its own instance.
        return new AdaptiveIconTiles(this.sourceItems, this.iconPath, this.scope, continuation);
    }
}
