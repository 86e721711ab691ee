package dralalio.launcher.ataglance;

import app.launcher.LazyValue;

import kotlinx.serialization.KSerializer;

public final class AtAGlanceStyleColor$Companion {
    public final KSerializer serializer() {
        // Returns the serializer held in the shared lazy cache, cast to KSerializer; it is created
        // on first access.
        return (KSerializer) ((LazyValue)AtAGlanceColorResolver.cache).getValue();
    }
}
