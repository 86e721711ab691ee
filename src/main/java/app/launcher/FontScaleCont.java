/*
 * Kotlin coroutine continuation that resumes FontManager.measureFontScale after that method
 * suspends. On resume, invokeSuspend stores the delivered value in result and sets the sign bit of
 * label. It then calls the method again with null arguments and itself as the continuation.
 */
package app.launcher;

import dralalio.launcher.text.FontManager;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FontScaleCont extends ContinuationImpl {
    public int label;
    public final FontManager owner;
    public Object result;
    public CustomFontScale textState;

    public FontScaleCont(FontManager fontManager, Continuation continuationBase) {
        super(continuationBase);
        this.owner = fontManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.measureFontScale(null, null, this);
    }
}
