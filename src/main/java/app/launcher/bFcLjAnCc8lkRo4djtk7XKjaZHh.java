package app.launcher;

import kotlin.Unit;

/** Kotlin's Unit under the shrinker's name; o5zBcAdnVBZz2mmMk9T is Unit.INSTANCE. */
public final class bFcLjAnCc8lkRo4djtk7XKjaZHh {
   public static final Unit o5zBcAdnVBZz2mmMk9T = Unit.INSTANCE;

   private bFcLjAnCc8lkRo4djtk7XKjaZHh() {
   }
}
