package app.launcher;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Handles the result of a font selection dialog, routing the chosen item to the matching apply
 * action; always returns the unit result.
 */
public final class SelectionAction implements Function3{
   public final dralalio.launcher.text.TextPresenter this$0;
   public final FontOption $fontPair;
   public final File $newTypeface;
   public final List $appMaybe;
   public final RemoteFontOption $normalButton;


   public SelectionAction(dralalio.launcher.text.FontOptionsDialog this$0, FontOption $fontPair, File $newTypeface, List $appMaybe, RemoteFontOption $normalButton) {

      this.this$0 = (dralalio.launcher.text.TextPresenter) this$0;
      this.$fontPair = $fontPair;
      this.$newTypeface = $newTypeface;
      this.$appMaybe = $appMaybe;
      this.$normalButton = $normalButton;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      DialogBuilder dialog = (DialogBuilder)p1;
      ConfirmResult confirmResult = (ConfirmResult)p2;
      List selections = (List)p3;
      FontOption newPair;
      // A single selection is taken as the new choice directly; any count other than one or two
      // throws IllegalStateException.
      if(selections.size() == 1) {
         newPair = (FontOption)CollectionsKt.single(selections);

      } else {
         if(selections.size() != 2) {
            throw new IllegalStateException(("Invalid number of selections: " + selections.size()).toString());
         }

         // exactly one of the two selections must differ from the current pair
         Iterator iterator = selections.iterator();
         Object match = null;
         boolean found = false;
         while(iterator.hasNext()) {
            Object element = iterator.next();
            // With two selections, the new choice is the one not equal to the current pair; if
            // both differ this throws, if neither does it throws NoSuchElementException.
            if(!Intrinsics.areEqual((FontOption)element, this.$fontPair)) {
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
         newPair = (FontOption)match;
      }

      if(newPair instanceof StandardFontOption) {
         // Font type 3 applies through FontReloadTask 2 (which stores it after the same 300 ms)
         // instead of the background task. The font scale re-apply that followed
         // (applyFontScale) stands nowhere in the code.
         if(((StandardFontOption)newPair).fontType == 3) {
            BuildersKt.launch(this.this$0.fontSource, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FontReloadTask(this.this$0, 2).run(continuation));
         } else {
            FontOption item = (FontOption)newPair;
            dialog.refresh();
            // The background task is scheduled only when the item differs from the current pair,
            // so reselecting the same font just refreshes the dialog.
            if(!this.$fontPair.equals(item)) {
               BuildersKt.launch(this.this$0.fontSource, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new LauncherBackgroundTask(item, this.this$0, null, 17));
            }
         }
      } else {
         FontOption fontItem;
         if(newPair instanceof RemoteFontOption) {
            // Picking the pair that is already current does nothing at all, not even a dialog
            // refresh.
            if(!newPair.equals(this.$fontPair)) {
               fontItem = (FontOption)newPair;
               dialog.refresh();
               if(!this.$fontPair.equals(fontItem)) {
                  BuildersKt.launch(this.this$0.fontSource, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new LauncherBackgroundTask(fontItem, this.this$0, null, 17));
               }
            }
         } else {
            // The other rows' branches (reset, hybrid mode, all your fonts, system font, font
            // size) stand in SelectionActionOrphans: the types they name stand nowhere yet.
            if(newPair instanceof FontFileOption) {
               fontItem = (FontOption)newPair;
               dialog.refresh();
               if(!this.$fontPair.equals(fontItem)) {
                  BuildersKt.launch(this.this$0.fontSource, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new LauncherBackgroundTask((FontOption)newPair, this.this$0, null, 17));
               }
            } else {
               // Any selection type not handled above is a broken invariant and throws
               // NoWhenBranchMatchedException.
               throw new NoWhenBranchMatchedException();
            }
         }
      }

      return Unit.INSTANCE;
   }
}
