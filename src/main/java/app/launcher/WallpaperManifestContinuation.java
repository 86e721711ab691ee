/*
 * Continuation for WallpaperManifestLoader.fetchManifest: on resume it stores the result, flags
 * the label and calls fetchManifest again.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WallpaperManifestContinuation extends ContinuationImpl {
   public int label;
   public WallpaperSpill spill;
   public Object result;
   public final WallpaperManifestLoader this$0;


   public WallpaperManifestContinuation(WallpaperManifestLoader $super, Continuation completion) {
      super(completion);
      this.this$0 = $super;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      Object manifest = this.this$0.fetchManifest(this);
      // The suspended marker is returned unchanged so the caller keeps waiting; any finished value
      // is wrapped by FailureState.box first.
      return manifest == CoroutineSingletons.COROUTINE_SUSPENDED?manifest:FailureState.box(manifest);
   }
}
