package app.launcher;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's EmptyList under the shrinker's name; aUFcA26U0U7Tp45TT is the shared empty list. */
public final class ZQcd1ROlanrZ53V3mUsEU {
   public static final List aUFcA26U0U7Tp45TT = CollectionsKt.emptyList();

   private ZQcd1ROlanrZ53V3mUsEU() {
   }
}
