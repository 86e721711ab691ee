package dralalio.launcher.themes;

import kotlinx.serialization.SealedClassSerializer;
import app.launcher.Predicate;
import app.launcher.Wallpaper2;
import lib.KotlinClass;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Reflection;

/**
 * Holds the serializer for the sealed wallpaper hierarchy, so a stored wallpaper can come back as
 * either variant.
 */
public final class ThemeWallpaper$Companion {
    public static final ThemeWallpaper$Companion INSTANCE = new ThemeWallpaper$Companion();

    public final KSerializer serializer() {
        Predicate baseClass = Reflection.getOrCreateKotlinClass(Wallpaper2.class);
        // The two subclass arrays are matched by position, so a new variant needs its class and
        // its serializer added at the same index in both.
        return new SealedClassSerializer("dralalio.launcher.themes.ThemeWallpaper", baseClass, new KotlinClass[]{Reflection.getOrCreateKotlinClass(ThemeWallpaper$Embedded.class), Reflection.getOrCreateKotlinClass(ThemeWallpaper$WallpaperCollection.class)}, new KSerializer[]{ThemeWallpaper$Embedded.$serializer.INSTANCE, ThemeWallpaper$WallpaperCollection.$serializer.INSTANCE}, new Annotation[0]);
    }
}
