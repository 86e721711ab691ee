package app.launcher;

import java.io.File;
import java.util.List;

/**
 * The branches of SelectionAction (the font chooser's pick) whose types stand nowhere in the code
 * yet, word for word: the reset row (ClearFontItem, LauncherSuspendLambda4 20), the hybrid mode and
 * system font rows (FontApplyTask 0 and 1), "all your fonts" (ConfigFontItem, ConfigDialogAction 1)
 * and the font size row (FontScaleTask).
 */
final class SelectionActionOrphans {
   public final dralalio.launcher.text.TextPresenter this$0;
   public final File $newTypeface;
   public final List $appMaybe;
   public final RemoteFontOption $normalButton;

   SelectionActionOrphans(SelectionAction action) {
      this.this$0 = action.this$0;
      this.$newTypeface = action.$newTypeface;
      this.$appMaybe = action.$appMaybe;
      this.$normalButton = action.$normalButton;
   }

   void handle(DialogBuilder dialog, FontOption newPair) {
      boolean hasOverride;
         if(newPair instanceof ClearFontItem) {
            TaskQueue.schedule$default(this.this$0.handler, null, 0, new LauncherSuspendLambda4(this.this$0, dialog, this.$normalButton, null, 20), 3);
         } else if(newPair instanceof HybridModeIcon) {
            CoreUtils.findEntry(this.this$0.breaker, new FontApplyTask(this.this$0, 0));
            } else if(newPair instanceof ConfigFontItem) {
               // The config action is told whether a new typeface file was given.
               hasOverride = this.$newTypeface != null;
               ((AppCompatHost)this.this$0.breaker).post(new ConfigDialogAction(hasOverride, this.this$0, this.$appMaybe, 1));
            } else if(newPair instanceof SystemFontItem) {
               CoreUtils.findEntry(this.this$0.breaker, new FontApplyTask(this.this$0, 1));
            } else if(newPair instanceof FontScaleItem) {
               float fontScale = ((dralalio.launcher.text.FontManager)this.this$0.fontManager).getMainFontScale();
               ((AppCompatHost)this.this$0.breaker).post(new FontScaleTask(fontScale, this.this$0));
            }
   }
}
