package app.launcher;

import android.graphics.Typeface;

import dralalio.launcher.text.FontManager;
import dralalio.launcher.text.RemoteFont;

import java.io.File;

import kotlin.io.FileAlreadyExistsException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Continuation that resumes FontManager.fetchRemoteFont by passing itself back in.
 */
public final class TypefaceLoader extends ContinuationImpl {

   public Object result;
   public int label;
   public Typeface typeface;
   public File file;
   public RemoteFont remoteFont;
   public final FontManager loader;


   public TypefaceLoader(FontManager loader, Continuation completion) {
      super(completion);
      this.loader = loader;
   }

   /**
    * Stores the resumed value, sets the highest bit of label while keeping its low bits, then
    * re-enters fetchRemoteFont. A COROUTINE_SUSPENDED reply is returned unchanged, and any other
    * result is passed through FailureState.box.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      int label = this.label;
      this.label = label | -2147483648;
      Object fetched = FontManager.fetchRemoteFont(this.loader, null, this);
      return fetched != CoroutineSingletons.COROUTINE_SUSPENDED?FailureState.box(fetched):fetched;
   }
}
