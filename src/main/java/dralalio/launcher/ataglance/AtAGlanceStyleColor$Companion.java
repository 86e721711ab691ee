package dralalio.launcher.ataglance;


import kotlinx.serialization.KSerializer;
import kotlin.Lazy;

public final class AtAGlanceStyleColor$Companion {
    public final KSerializer serializer() {
        // Returns the serializer held in the shared lazy cache, cast to KSerializer; it is created
        // on first access.
        return (KSerializer) ((Lazy)AtAGlanceColorResolver.cache).getValue();
    }
}
