/*
 * Builds a TextClassifier.EntityConfig from included types, excluded types and hints, which are
 * all empty lists by default, with includeTypesFromTextClassifier fixed at true; build chooses the
 * platform API by SDK level.
 */
package app.launcher;

import androidx.collection.ArraySet;

import android.os.Build;
import android.view.textclassifier.TextClassifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EntityConfigBuilder {
   public final List excludedTypes;
   public final List hints;
   public final List includedTypes;
   public final boolean includeTypesFromTextClassifier = true;

   public final TextClassifier.EntityConfig build() {
      int sdkInt = Build.VERSION.SDK_INT;
      List hints = this.hints;
      List excluded = this.excludedTypes;
      List included = this.includedTypes;
      boolean includeFromClassifier = this.includeTypesFromTextClassifier;
      // API 29 added EntityConfig.Builder, and older releases offer only the static create
      // methods.
      if (sdkInt >= 29) {
         return (new TextClassifier.EntityConfig.Builder()).setIncludedTypes(included).setExcludedTypes(excluded).setHints(hints).includeTypesFromTextClassifier(includeFromClassifier).build();
      } else if (includeFromClassifier) {
         return TextClassifier.EntityConfig.create(hints, included, excluded);
      } else {
         ArraySet entities = new ArraySet(0);
         if (included != null) {
            entities.addAll(included);
         }

         entities.removeAll(excluded);
         return TextClassifier.EntityConfig.createWithExplicitEntityList(new ArrayList(entities));
      }
   }

   public EntityConfigBuilder() {
      // All three fields share one immutable empty list, so adding to them throws
      // UnsupportedOperationException.
      List empty = Collections.EMPTY_LIST;
      this.includedTypes = empty;
      this.excludedTypes = empty;
      this.hints = empty;
   }
}
