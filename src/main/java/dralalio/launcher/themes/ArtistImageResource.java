/*
 * Supplies the kotlinx.serialization serializer for ArtistImageResource: a sealed-class serializer
 * under this interface's qualified serial name, with ImageResourceHolder as its base class and
 * empty subclass and serializer lists.
 */
package dralalio.launcher.themes;

import kotlinx.serialization.SealedClassSerializer;
import kotlin.reflect.KClass;
import app.launcher.ImageResourceHolder;
import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Reflection;

public interface ArtistImageResource {
    public final class Companion {
        public static final Companion instance = new Companion();

        public final KSerializer serializer() {
            return new SealedClassSerializer("dralalio.launcher.themes.ArtistImageResource", Reflection.getOrCreateKotlinClass(ImageResourceHolder.class), new KClass[0], new KSerializer[0], new Annotation[0]);
        }
    }

}
