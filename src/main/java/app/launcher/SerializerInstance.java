package app.launcher;

import kotlin.jvm.JvmClassMappingKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;

/** The one serializer of the abstract LauncherBase: kotlinx's polymorphic serializer for it (SerializerHolder hands it out). */
public final class SerializerInstance {
    public static final KSerializer INSTANCE = new PolymorphicSerializer(JvmClassMappingKt.getKotlinClass(LauncherBase.class));

    private SerializerInstance() {
    }
}
