/*
 * A Kotlin one-argument function whose behavior is fixed by taskType at construction. Type 1
 * expects a Ref.BooleanRef, sets its element to true and returns Unit; every other type ignores
 * its argument and returns Boolean.TRUE.
 */
package app.launcher;

import kotlin.jvm.internal.Ref;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import android.content.Context;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;

import java.util.ArrayList;

import kotlinx.serialization.SerializationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class WidgetTaskRunner implements Function1 {
   public final int taskType;

   public WidgetTaskRunner(int taskType) {
      this.taskType = taskType;
   }

   @Override
   public final Object invoke(Object p0) {
      try {
         switch (this.taskType) {
            // An argument that is not a BooleanRef fails here with ClassCastException, which the
            // catch passes on unchanged.
            case 1:
               ((Ref.BooleanRef) p0).element = true;
               return Unit.INSTANCE;
            default:
               return Boolean.TRUE;
         }
      } catch (Throwable thrown) {
         // The throwable is rethrown as is; the throw keyword only satisfies Java's flow rules,
         // since sneakyThrow itself always throws.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable escapes unwrapped even when it is a
      // checked exception.
      throw (T) thrown;
   }
}
