/*
 * Resumption state for FontLoader.loadFont: its fields keep the font, collections, iterator and
 * indexes across suspension points.
 */
package app.launcher;

import dralalio.launcher.text.FontLoader;
import dralalio.launcher.text.RemoteFont;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FontLoadContinuation extends ContinuationImpl {
    public FontPair sourceContext;
    public RemoteFont font;
    public Collection items;
    public Iterator iterator;
    public Collection pendingItems;
    public int index;
    public int savedIndex;
    public CoroutineImpl savedState;
    public Object suspendResult;
    public int stateBits;
    public final FontLoader launcher;

    public FontLoadContinuation(FontLoader launcher, Continuation launcherImplContext) {
        super(launcherImplContext);
        this.launcher = launcher;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        this.stateBits |= Integer.MIN_VALUE;
        // Re-enters loadFont passing this object and null for the other arguments, so the saved
        // fields, suspendResult and the flagged stateBits carry all progress.
        return FontLoader.loadFont(this.launcher, null, null, null, this);
    }
}
