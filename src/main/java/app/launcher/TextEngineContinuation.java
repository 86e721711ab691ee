/*
 * Continuation of resolveFontSet on a font manager: each resumption saves the result, sets the
 * label's sign bit and re-enters resolveFontSet with itself, returning whatever that call returns.
 */
package app.launcher;

import dralalio.launcher.text.FontManager;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation of a suspending call on the font manager.
 */
public final class TextEngineContinuation extends ContinuationImpl {
  public int label;

  public Object result;

  /**
   * Keeps a font manager across suspension points; nothing in this class assigns it.
   */
  public FontManager engine;

  public final FontManager owner;

  public TextEngineContinuation(FontManager owner, Continuation<Object> holder) {
    super(holder);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    this.label |= Integer.MIN_VALUE;
    return FontManager.resolveFontSet(this.owner, this);
  }
}
