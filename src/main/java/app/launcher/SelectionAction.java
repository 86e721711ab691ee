/*
 * Three-argument callback run when a font selection dialog confirms. It reduces the selected items
 * to one new PreferenceItem and branches on that item's type. A font item that differs from the
 * current pair refreshes the dialog and schedules a LauncherBackgroundTaskOrphans task on the font
 * context's handler. Other kinds run a FontApplyTask, post a task to the breaker host, or schedule
 * a clearing task. The constructor captures the current pair, an optional typeface file, a list
 * and a normal-button pair.
 */
package app.launcher;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;

public final class SelectionAction implements Function3{
   public final dralalio.launcher.text.FontContext this$0;
   public final PreferenceItem $fontPair;
   public final File $newTypeface;
   public final List $appMaybe;
   public final FontPair $normalButton;


   public SelectionAction(dralalio.launcher.text.FontContext this$0, PreferenceItem $fontPair, File $newTypeface, List $appMaybe, FontPair $normalButton) {

      this.this$0 = this$0;
      this.$fontPair = $fontPair;
      this.$newTypeface = $newTypeface;
      this.$appMaybe = $appMaybe;
      this.$normalButton = $normalButton;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      CoroutineImpl dialog = (SelectionDialog)p1;
      ConfirmResult confirmResult = (ConfirmResult)p2;
      List selections = (List)p3;
      PreferenceItem newPair;
      // A single selection is the new choice itself.
      if(selections.size() == 1) {
         newPair = (PreferenceItem)CollectionsKt.single(selections);

      } else {
         // Any other count, including an empty list, fails here, with the size in the message.
         if(selections.size() != 2) {
            throw new IllegalStateException(("Invalid number of selections: " + selections.size()).toString());
         }

         // exactly one of the two selections must differ from the current pair
         Iterator iterator = selections.iterator();
         Object match = null;
         boolean found = false;
         // Keeps the one item that is not equal to the current pair. For example, [current, X]
         // yields X; [X, Y] with neither equal to current throws IllegalArgumentException;
         // [current, current] throws NoSuchElementException.
         while(iterator.hasNext()) {
            Object element = iterator.next();
            if(!Intrinsics.areEqual((PreferenceItem)element, this.$fontPair)) {
               if(found) {
                  throw new IllegalArgumentException("Collection contains more than one matching element.");
               }
               match = element;
               found = true;
            }
         }
         if(!found) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
         }
         newPair = (PreferenceItem)match;
      }

      // fontType 3 runs FontApplyTask with argument 2 and then applyFontScale; any other fontType
      // is cast to FontItem and handled like a plain font.
      if(newPair instanceof StandardFontOption) {
         if(((StandardFontOption)newPair).fontType == 3) {
            CoreUtils.findEntry(this.this$0.breaker, new FontApplyTask(this.this$0, 2));
            this.this$0.applyFontScale();
         } else {
            FontItem item = (FontItem)newPair;
            // The dialog is refreshed even when the item equals the current pair; only the
            // background apply task is skipped then.
            dialog.refresh();
            if(!this.$fontPair.equals(item)) {
               TaskQueue.schedule$default(this.this$0.handler, null, 0, new LauncherBackgroundTaskOrphans(item, this.this$0, null, 17), 3);
            }
         }
      } else {
         FontItem fontItem;
         if(newPair instanceof FontPair) {
            // Unlike the other font branches, a FontPair equal to the current pair skips the
            // dialog refresh as well.
            if(!newPair.equals(this.$fontPair)) {
               fontItem = (FontItem)newPair;
               dialog.refresh();
               if(!this.$fontPair.equals(fontItem)) {
                  TaskQueue.schedule$default(this.this$0.handler, null, 0, new LauncherBackgroundTaskOrphans(fontItem, this.this$0, null, 17), 3);
               }
            }
         } else if(newPair instanceof ClearFontItem) {
            // Clearing schedules a LauncherSuspendLambda4 that receives the dialog and the
            // normal-button pair captured at construction.
            TaskQueue.schedule$default(this.this$0.handler, null, 0, new LauncherSuspendLambda4(this.this$0, dialog, this.$normalButton, null, 20), 3);
         } else if(newPair instanceof HybridModeIcon) {
            // HybridModeIcon and SystemFontItem both route to FontApplyTask, with arguments 0 and
            // 1; a type-3 StandardFontOption uses 2.
            CoreUtils.findEntry(this.this$0.breaker, new FontApplyTask(this.this$0, 0));
         } else {
            boolean hasOverride;
            if(newPair instanceof FontFileTarget) {
               fontItem = (FontItem)newPair;
               dialog.refresh();
               if(!this.$fontPair.equals(fontItem)) {
                  TaskQueue.schedule$default(this.this$0.handler, null, 0, new LauncherBackgroundTaskOrphans((FontItem)newPair, this.this$0, null, 17), 3);
               }
            } else if(newPair instanceof ConfigFontItem) {
               // The config dialog is told only whether a new typeface file was supplied, together
               // with the captured list.
               hasOverride = this.$newTypeface != null;
               ((AppCompatHost)this.this$0.breaker).post(new ConfigDialogAction(hasOverride, this.this$0, this.$appMaybe, 1));
            } else if(newPair instanceof SystemFontItem) {
               CoreUtils.findEntry(this.this$0.breaker, new FontApplyTask(this.this$0, 1));
            } else {
               // Any PreferenceItem kind not matched above ends in NoWhenBranchMatchedException.
               if(!(newPair instanceof FontScaleItem)) {
                  throw new NoWhenBranchMatchedException();
               }

               // The main font scale is read now, before posting, so FontScaleTask receives the
               // value at the moment of selection.
               float fontScale = ((dralalio.launcher.text.FontManager)this.this$0.fontManager).getMainFontScale();
               ((AppCompatHost)this.this$0.breaker).post(new FontScaleTask(fontScale, this.this$0));
            }
         }
      }

      // Returns Unit so the callback meets Function3's Object result type.
      return Unit.INSTANCE;
   }
}
