package dralalio.launcher.themes;

import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import app.launcher.KotlinClass;
import dralalio.launcher.themes.ThemeFont;
import app.launcher.ThemeFont2;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Reflection;

public final class ThemeFont$Companion {
   public static final ThemeFont$Companion INSTANCE = new ThemeFont$Companion();

   public final KSerializer serializer() {
      // Subclasses and serializers are paired by position. The serial names default, neo and
      // remote identify the subtype in encoded data, so changing one stops older data from
      // decoding.
      return new SealedClassSerializer("dralalio.launcher.themes.ThemeFont", Reflection.getOrCreateKotlinClass(ThemeFont.class), new KotlinClass[]{Reflection.getOrCreateKotlinClass(ThemeFont$Default.class), Reflection.getOrCreateKotlinClass(ThemeFont$Pro.class), Reflection.getOrCreateKotlinClass(ThemeFont2.class)}, new KSerializer[]{new ObjectSerializer("default", ThemeFont$Default.INSTANCE, new Annotation[0]), new ObjectSerializer("neo", ThemeFont$Pro.INSTANCE, new Annotation[0]), ThemeFont$Remote$$serializer.INSTANCE}, new Annotation[0]);
   }
}
