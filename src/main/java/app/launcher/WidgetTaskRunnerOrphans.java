/*
 * Runs one of several small tasks, picked by taskType. Kind 0 empties the Widget table, kind 2
 * spells out a stored widget entry's fields and its restore failure reasons, and kind 3 resets its
 * argument. Kind 4 builds an icon-and-name title, and any other kind returns true. Any throwable
 * raised inside leaves unchanged, checked ones included.
 */
package app.launcher;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import android.content.Context;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;

import java.util.ArrayList;

import kotlinx.serialization.SerializationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The kinds of the merged WidgetTaskRunner that no live caller constructs (LauncherActions builds
 * kind 1; kind 2 is built only by VoteDialogFunction, which nothing constructs).
 */
public final class WidgetTaskRunnerOrphans implements Function1 {
   /**
    * Fixed at construction; any value without a case falls to the default branch.
    */
   public final int taskType;

   public WidgetTaskRunnerOrphans(int taskType) {
      this.taskType = taskType;
   }

   @Override
   public final Object invoke(Object p0) {
      try {
         switch (this.taskType) {
            case 0: {
               // The statement has no WHERE clause, so every row is deleted.
               SQLiteStatement stmt = ((SQLiteConnection)p0).prepare("DELETE FROM Widget ");
               try {
                  stmt.step();
               } finally {
                  // Closing in finally frees the prepared statement even when step throws.
                  stmt.close();
               }
               return Unit.INSTANCE;
            }
            case 2: {
               ResourceEntry entry = (ResourceEntry)p0;
               int flags = entry.flags;
               String restoreFailedReasons;
               // The low six flag bits record why automatic restoration failed.
               if ((flags & 63) != 0) {
                  // Each set bit adds its reason in bit order. For example, flags 5 (bits 1 and 4)
                  // gives "appNotInstalled, needsManualConfiguration".
                  ArrayList<String> reasons = new ArrayList<>();
                  if ((flags & 1) == 1) {
                     reasons.add("appNotInstalled");
                  }

                  if ((flags & 2) == 2) {
                     reasons.add("appNoLongerSupportsWidget");
                  }

                  if ((flags & 4) == 4) {
                     reasons.add("needsManualConfiguration");
                  }

                  if ((flags & 8) == 8) {
                     reasons.add("missingWidgetCreationPermission");
                  }

                  if ((flags & 16) == 16) {
                     reasons.add("systemComponentMissing");
                  }

                  if ((flags & 32) == 32) {
                     reasons.add("systemFailure");
                  }
                  restoreFailedReasons = LaunchDefaults.joinToString$default(reasons, ", ", null, null, 0, null, null, 62, null);
               } else {
                  restoreFailedReasons = "";
               }
               // Bit 128 marks a popup widget and bit 256 a pending restoration.
               // automaticRestorationFailed is true exactly when restoreFailedReasons is
               // non-empty.
               EntryWriter.writeAll(new kotlin.Pair("id", entry.id), new kotlin.Pair("packageName", entry.packageName), new kotlin.Pair("className", entry.className), new kotlin.Pair("user", entry.user), new kotlin.Pair("timestamp", entry.timestamp), new kotlin.Pair("widgetId", entry.widgetId), new kotlin.Pair("label", entry.label), new kotlin.Pair("widthPercentage", entry.widthPercentage), new kotlin.Pair("heightDp", entry.heightDp), new kotlin.Pair("flags", entry.flags), new kotlin.Pair("isPopupWidget", (entry.flags & 128) == 128), new kotlin.Pair("pendingRestoration", (entry.flags & 256) == 256), new kotlin.Pair("automaticRestorationFailed", (entry.flags & 63) != 0), new kotlin.Pair("restoreFailedReasons", restoreFailedReasons));
               SerializerModule module = JsonFormat.DEFAULT.module;
               TypeProjectionMarker marker = TypeProjectionMarker.INSTANCE;
               String simpleName = ClassReflection.forClass(Object.class).simpleName();
               String message = TextConcat.concatThree("Serializer for class '",
                       simpleName == null ? "<local class name not available>" : simpleName,
                       "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n");
               throw new SerializationException(message);
            }
            // The argument must implement Resettable; this kind always returns Unit.
            case 3:
               ((Resettable)p0).reset();
               return Unit.INSTANCE;
            case 4: {
               Context context = (Context)p0;
               SpannableStringBuilder builder = new SpannableStringBuilder();
               // The single space carries an image span, so the drawable shows in its place. The
               // narrow no-break space U+202F then keeps the icon next to the name.
               builder.append(" ", CenteredImageSpans.fromDrawable(context, R.drawable.ic_ip_app_dralalio_launcher), 0);
               builder.append('\u202f');
               builder.append(context.getString(R.string.niagara_launcher));
               return builder;
            }
            default:
               // Kind 1 and any unlisted kind land here.
               return Boolean.TRUE;
         }
      } catch (Throwable thrown) {
         // Throwable is caught only to be rethrown as is, so checked exceptions escape invoke
         // without being declared or wrapped.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Erasure makes the cast to T unchecked, so the original throwable is thrown unchanged. It
    * never returns; the RuntimeException return type only lets callers write throw.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
